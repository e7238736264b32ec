/*
 * Makes the current swatch colors the default palette from a dialog button: it saves them, sets
 * the preference that turns the default on, confirms with a long toast and closes the dialog it
 * was given.
 */
package com.renvetor.isopix;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

class UseCurrentPaletteClickListener implements View.OnClickListener {

	final IsoPixActivity activity;
	final Dialog dialog;

	UseCurrentPaletteClickListener(IsoPixActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The current colors become the default palette, which the next new image loads.
		activity.saveDefaultPalette();
		activity.preferences.edit().putBoolean("is_use_default_palette", true).commit();

		Toast.makeText(activity, activity.getString(StringIds.toast_default_palette_set), Toast.LENGTH_LONG).show();

		dialog.dismiss();
	}

}
