/*
 * Stores each color the picker reports in the listener's first color slot and previews it in the
 * dialog; cancel changes nothing.
 */
package com.renvetor.isopix;

class ColorPickedCallback implements ColorPickerCallback {

	final PaletteColorClickListener parent;

	ColorPickedCallback(PaletteColorClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onColorChanged(int color) {
		parent.color[0] = color;
		parent.dialog.findViewById(ViewIds.background_color_image_view).setBackgroundColor(color);
	}

}
