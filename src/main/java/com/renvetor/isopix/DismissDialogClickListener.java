/*
 * View click handler that dismisses the dialog passed to its constructor, whichever view it is
 * attached to.
 */
package com.renvetor.isopix;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
	
	final IsoPixActivity activity;
	final Dialog dialog;
	
	DismissDialogClickListener(IsoPixActivity activity, Dialog dialog){
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
