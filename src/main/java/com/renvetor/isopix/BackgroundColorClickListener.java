/*
 * Applies the background color picked in a dialog: a checked transparent box wins, otherwise the
 * first entry of colors is used. The value is saved to preferences, pushed to the canvas, and then
 * the dialog closes.
 */
package com.renvetor.isopix;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;

class BackgroundColorClickListener implements View.OnClickListener {

	final IsoPixActivity activity;
	final Dialog dialog;
	final int[] colors;

	BackgroundColorClickListener(IsoPixActivity activity, Dialog dialog, int[] colors) {
		this.activity = activity;
		this.dialog = dialog;
		this.colors = colors;
	}

	@Override
	public void onClick(View v) {
		// A checked transparent box overrides the picked color and stores transparent instead.
		if (((CheckBox) dialog.findViewById(ViewIds.transparent_background_check_box))
				.isChecked()) {
			activity.currentImageBackgroundColor = Color.TRANSPARENT;
		} else {
			activity.currentImageBackgroundColor = colors[0];
		}
		// commit() writes synchronously, so the preference is stored before the canvas changes.
		activity.preferences.edit().putInt("new_image_background_color",
				activity.currentImageBackgroundColor).commit();

		activity.canvas.setImageBackgroundColor(activity.currentImageBackgroundColor);
		dialog.dismiss();
	}

}
