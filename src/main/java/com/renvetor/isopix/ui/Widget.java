package com.renvetor.isopix.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A rectangle of the editor's screen that draws itself and takes touches. Coordinates are pixels
 * from the bottom-left corner. A hidden widget takes no touches.
 */
public abstract class Widget {

	public int boundsX;
	public int boundsY;
	public int boundsWidth;
	public int boundsHeight;
	public boolean shown = true;

	public Widget(int x, int y, int w, int h) {
		boundsX = x;
		boundsY = y;
		boundsWidth = w;
		boundsHeight = h;
	}

	public void update() {
	}

	public abstract void draw(SpriteBatch batch);

	public boolean isTouchDown(int screenX, int screenY) {
		return shown && screenX >= boundsX && screenX < boundsX + boundsWidth
				&& screenY >= boundsY && screenY < boundsY + boundsHeight;
	}

	public boolean isTouchUp(int screenX, int screenY) {
		return isTouchDown(screenX, screenY);
	}

	/**
	 * A touch that ends here taps the widget, unless it is a drag. Returns whether it ended here.
	 */
	public boolean handleTouch(int screenX, int screenY, boolean dragged) {
		boolean hit = isTouchUp(screenX, screenY);
		if (hit && !dragged) {
			tap(screenX, screenY);
		}
		return hit;
	}

	public void tap(int screenX, int screenY) {
	}

	public void touchDown(int screenX, int screenY) {
	}

	public void touchDragged(int screenX, int screenY) {
	}

	public void touchUp(int screenX, int screenY) {
	}

	public void touchMoved(int screenX, int screenY) {
	}

	public void moveTo(int x, int y) {
		boundsX = x;
		boundsY = y;
	}

	public void show() {
		shown = true;
	}

	public void hide() {
		shown = false;
	}
}
