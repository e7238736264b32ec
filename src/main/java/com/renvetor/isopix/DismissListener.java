package com.renvetor.isopix;

import android.app.Dialog;
import android.view.View;

/**
 * listen for when a dialog needs to be dismissed
 */
class DismissListener implements View.OnClickListener {

	final IsoPixActivity activity;
	final Dialog dialog;

	DismissListener(IsoPixActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	/**
	 * Closes the dialog and does nothing else, whichever view was clicked.
	 */
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
