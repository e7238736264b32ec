package com.renvetor.common;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Shows a message with an OK button as soon as it is made.
 */
public class MessageDialog {

	public MessageDialog(Context context, String message) {
		new AlertDialog.Builder(context)
				.setMessage(message)
				.setPositiveButton(android.R.string.ok, null)
				.show();
	}
}
