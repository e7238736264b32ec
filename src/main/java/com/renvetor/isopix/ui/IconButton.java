package com.renvetor.isopix.ui;

import com.badlogic.gdx.graphics.g2d.i;
import com.renvetor.isopix.EditorState;

/**
 * A square icon; a tap tells the editor which button it was.
 */
public class IconButton extends Widget {

	public i icon;

	public IconButton(int x, int y, int size, i icon) {
		super(x, y, size, size);
		this.icon = icon;
	}

	@Override
	public void draw(com.badlogic.gdx.graphics.g2d.f batch) {
		if (shown) {
			batch.a(icon, boundsX, boundsY, boundsWidth, boundsHeight);
		}
	}

	@Override
	public void tap(int screenX, int screenY) {
		EditorState.editor.buttonTapped(this);
	}
}
