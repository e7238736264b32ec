/*
 * Adapts the color picker's listener interface onto a ColorPickerCallback, so picker events reach
 * the activity's callback.
 */
package com.renvetor.isopix;

import com.renvetor.common.ColorPickerListener;

//Forwards listener events to the activity's callback.
class ActivityCallbackBridge implements ColorPickerListener {
	
	final IsoPixActivity activity;
	final ColorPickerCallback delegate;
	
	ActivityCallbackBridge(IsoPixActivity activity, ColorPickerCallback delegate){
		this.activity = activity;
		this.delegate = delegate;
	}

	@Override
	public void onCancel() {
		delegate.onCancel();
	}

	@Override
	public void onColorSelected(int color) {
		// A confirmed selection is reported as a color change, with the color value passed on as
		// is.
		delegate.onColorChanged(color);
	}

}
