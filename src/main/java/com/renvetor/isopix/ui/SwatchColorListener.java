package com.renvetor.isopix.ui;

import com.renvetor.isopix.ColorPickerCallback;
import com.renvetor.isopix.EditorState;
import com.renvetor.isopix.Settings;

class SwatchColorListener implements ColorPickerCallback {

	final ColorSwatch swatch;

	SwatchColorListener(ColorSwatch swatch) {
		this.swatch = swatch;
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onColorChanged(int color) {
		// Example: 0xFF336699 becomes 0x336699FF before it is passed to the palette.
		// ARGB to RGBA
		EditorState.palette.setColor(swatch.colorIndex,
				((color & 0xffffff) << 8) | (color & 0xff000000) >>> 24);
		Settings.app.onColorButtonsChanged();
	}

}
