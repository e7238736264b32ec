/*
 * On click, turns off the default-palette preference, confirms this with a long toast and closes
 * the dialog.
 */
package com.renvetor.isopix;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

class DefaultPaletteUnsetListener implements View.OnClickListener {

	final IsoPixActivity activity;
	final Dialog dialog;

	DefaultPaletteUnsetListener(IsoPixActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		SharedPreferences.Editor spe = activity.preferences.edit();
		spe.putBoolean("is_use_default_palette", false);
		// commit() writes synchronously, so the flag is already stored when the toast shows and
		// the dialog closes.
		spe.commit();
		
		Toast.makeText(activity, activity.getString(StringIds.toast_default_palette_unset), Toast.LENGTH_LONG).show();
		
		dialog.dismiss();
	}

}
