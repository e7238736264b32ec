package com.renvetor.isopix;

import android.app.Dialog;
import android.view.View;

/**
 * opens the color picker for the color held by the dialog
 */
class PaletteColorClickListener implements View.OnClickListener {

	final IsoPixActivity activity;
	final int[] color;
	final Dialog dialog;

	PaletteColorClickListener(IsoPixActivity activity, int[] color, Dialog dialog) {
		this.activity = activity;
		this.color = color;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The callback writes the picked color into color[0], so anyone holding this same array
		// sees it.
		activity.openColorPicker(color[0], new ColorPickedCallback(this));
	}
}
