package com.renvetor.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.renvetor.isopix.R;

/**
 * Picks an opaque color with red, green and blue sliders, shown over a preview of the color. OK
 * gives the color to the listener; Cancel, Back or a tap outside cancels.
 */
public class ColorPickerDialog implements SeekBar.OnSeekBarChangeListener, DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

	final ColorPickerListener listener;
	final View preview;
	final SeekBar[] sliders = new SeekBar[3];
	final AlertDialog dialog;
	final int width;
	final int height;

	/**
	 * Starts at the given color, in a window of the given width and height.
	 */
	public ColorPickerDialog(Context context, ColorPickerListener listener, int color, int width, int height) {
		this.listener = listener;
		this.width = width;
		this.height = height;
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		preview = new View(context);
		layout.addView(preview, LinearLayout.LayoutParams.MATCH_PARENT, (int) (64 * context.getResources().getDisplayMetrics().density));
		for (int k = 0; k < 3; k++) {
			sliders[k] = new SeekBar(context);
			sliders[k].setMax(255);
			// red, green, blue from the top
			sliders[k].setProgress(color >> (16 - 8 * k) & 0xff);
			sliders[k].setOnSeekBarChangeListener(this);
			layout.addView(sliders[k]);
		}
		preview.setBackgroundColor(getColor());

		dialog = new AlertDialog.Builder(context)
				.setTitle(R.string.color_picker_dialog_pick_a_color_tab_text)
				.setView(layout)
				.setPositiveButton(android.R.string.ok, this)
				.setNegativeButton(android.R.string.cancel, this)
				.setOnCancelListener(this)
				.create();
	}

	public void show() {
		dialog.show();
		// after show, which sets the window's layout
		dialog.getWindow().setLayout(width, height);
	}

	int getColor() {
		return 0xff000000 | sliders[0].getProgress() << 16 | sliders[1].getProgress() << 8 | sliders[2].getProgress();
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		preview.setBackgroundColor(getColor());
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			listener.onColorSelected(getColor());
		} else {
			listener.onCancel();
		}
	}

	@Override
	public void onCancel(DialogInterface dialogInterface) {
		listener.onCancel();
	}
}
