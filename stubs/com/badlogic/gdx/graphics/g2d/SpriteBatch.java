/* Stand-in for the libGDX engine: see README, "Stand-ins". */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

/**
 * Nothing is rendered here, so each call does nothing.
 */
public class SpriteBatch {
	public void begin() {
	}

	public void end() {
	}

	public void setColor(float red, float green, float blue, float alpha) {
	}

	public void setColor(Color color) {
	}

	public void draw(TextureRegion region, float x, float y) {
	}

	public void draw(TextureRegion region, float x, float y, float width, float height) {
	}

	public void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation) {
	}
}
