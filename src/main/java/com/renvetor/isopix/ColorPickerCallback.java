package com.renvetor.isopix;

/**
 * Told the outcome of a color picker: the picked color as ARGB, or a cancel.
 */
public interface ColorPickerCallback {

	void onCancel();

	void onColorChanged(int color);
}
