package com.renvetor.common;

/**
 * Told the outcome of a ColorPickerDialog.
 */
public interface ColorPickerListener {

	void onCancel();

	/** The picked color, opaque ARGB. */
	void onColorSelected(int color);
}
