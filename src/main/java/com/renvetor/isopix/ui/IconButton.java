/*
 * A square widget that draws its texture over its bounds only while shown; a tap passes the button
 * object itself to the editor's buttonTapped.
 */
package com.renvetor.isopix.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.renvetor.isopix.EditorState;

/**
 * A square icon; a tap tells the editor which button it was.
 */
public class IconButton extends Widget {

	public TextureRegion icon;

	public IconButton(int x, int y, int size, TextureRegion icon) {
		super(x, y, size, size);
		this.icon = icon;
	}

	@Override
	public void draw(SpriteBatch batch) {
		if (shown) {
			batch.draw(icon, boundsX, boundsY, boundsWidth, boundsHeight);
		}
	}

	@Override
	public void tap(int screenX, int screenY) {
		EditorState.editor.buttonTapped(this);
	}
}
