/* Stand-in for the libGDX engine (as the first commit names it): see README, "Stand-ins". */
package com.badlogic.gdx.graphics;

/**
 * GL 1.x matrix and colour calls. Nothing is rendered here, so each does nothing.
 */
public class GL10 {
	/** glColor4f */
	public void a(float red, float green, float blue, float alpha) {
	}

	/** glPushMatrix */
	public void b() {
	}

	/** glTranslatef */
	public void b(float x, float y, float z) {
	}

	/** glScalef */
	public void a(float x, float y, float z) {
	}

	/** glPopMatrix */
	public void a() {
	}
}
