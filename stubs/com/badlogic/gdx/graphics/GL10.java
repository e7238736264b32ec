/* Stand-in for the libGDX engine: see README, "Stand-ins". */
package com.badlogic.gdx.graphics;

/**
 * GL 1.x matrix and colour calls. Nothing is rendered here, so each does nothing.
 */
public class GL10 {
	public static final int GL_LINES = 1;

	public void glColor4f(float red, float green, float blue, float alpha) {
	}

	public void glPushMatrix() {
	}

	public void glTranslatef(float x, float y, float z) {
	}

	public void glScalef(float x, float y, float z) {
	}

	public void glPopMatrix() {
	}
}
