/*
 * Turns each message's what code into an EditorAction by ordinal; only the color-picker action
 * does anything.
 */
package com.renvetor.isopix;

import android.os.Handler;
import android.os.Message;

class MessageHandler extends Handler {

	final IsoPixActivity activity;

	MessageHandler(IsoPixActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// A what outside the enum's ordinal range throws ArrayIndexOutOfBoundsException.
		EditorAction action = EditorAction.values()[msg.what];
		switch (action) {
			case OPEN_COLOR_PICKER_DIALOG:{
				activity.showColorPickerDialog();
			}break;
		}
	}

}
