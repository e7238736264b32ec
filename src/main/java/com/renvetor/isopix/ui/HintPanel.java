package com.renvetor.isopix.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.renvetor.isopix.EditorAssets;
import com.renvetor.isopix.EditorState;

/**
 * Shown beside the selected swatch after its second tap, one swatch wide and two high: the chooser
 * on top opens the swatch's color picker, the dropper below takes its color from the canvas.
 */
public class HintPanel extends Widget {

	public HintPanel(int size) {
		super(0, 0, size, size * 2);
		shown = false;
	}

	@Override
	public void draw(SpriteBatch batch) {
		if (shown) {
			batch.draw(EditorAssets.colorChooserTool, boundsX, boundsY + boundsWidth, boundsWidth, boundsWidth);
			batch.draw(EditorAssets.colorPickerTool, boundsX, boundsY, boundsWidth, boundsWidth);
		}
	}

	@Override
	public void tap(int screenX, int screenY) {
		ColorSwatch swatch = EditorState.palette.getSelected();
		EditorState.hideHints();
		if (screenY >= boundsY + boundsWidth) {
			swatch.openColorPicker();
		} else {
			swatch.apply();
		}
	}
}
