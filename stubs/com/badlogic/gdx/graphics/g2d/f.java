/* Stand-in for the libGDX engine (as the first commit names it): see README, "Stand-ins". */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.b;

/**
 * SpriteBatch. Nothing is rendered here, so each call does nothing.
 */
public class f {
	public void begin() {
	}

	public void end() {
	}

	/** setColor */
	public void a(float red, float green, float blue, float alpha) {
	}

	/** setColor */
	public void a(b color) {
	}

	/** draw */
	public void a(i region, float x, float y) {
	}

	/** draw */
	public void a(i region, float x, float y, float width, float height) {
	}

	/** draw */
	public void a(i region, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation) {
	}
}
