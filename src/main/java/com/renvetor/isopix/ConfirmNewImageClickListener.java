package com.renvetor.isopix;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.badlogic.gdx.Gdx;

/**
 * OK of the new image dialog: reads the size and the background color, then has the editor make
 * the blank image.
 */
class ConfirmNewImageClickListener implements View.OnClickListener {

	final IsoPixActivity activity;
	final Dialog dialog;
	final int[] colors;

	ConfirmNewImageClickListener(IsoPixActivity activity, Dialog dialog, int[] colors) {
		this.activity = activity;
		this.dialog = dialog;
		this.colors = colors;
	}

	@Override
	public void onClick(View v) {
		int width, height;
		try {
			// A size that is not a number shows a toast and keeps the dialog open.
			width = Integer.parseInt(((EditText) dialog.findViewById(ViewIds.width_edit_text)).getText().toString());
			height = Integer.parseInt(((EditText) dialog.findViewById(ViewIds.height_edit_text)).getText().toString());
		} catch (NumberFormatException e) {
			activity.showToast(activity.getString(StringIds.toast_improper_dimensions));
			return;
		}
		// A checked transparent box makes the background transparent.
		int color = ((CheckBox) dialog.findViewById(ViewIds.transparent_background_check_box)).isChecked() ? Color.TRANSPARENT : colors[0];

		// The new image has no file yet.
		activity.resetLastFilename();
		EditorState.infoBar.fileName = "untitled";
		activity.saveInfoBarFilename();
		// Zero sizes become 1, as when resizing.
		Gdx.app.postRunnable(new NewImageRunnable(Math.max(width, 1), Math.max(height, 1), color));
		dialog.dismiss();
	}

}
