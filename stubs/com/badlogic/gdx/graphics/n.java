/* Stand-in for the libGDX engine (as the first commit names it): see README, "Stand-ins". */
package com.badlogic.gdx.graphics;

/**
 * Pixmap.Format.
 */
public enum n {
	RGBA8888
}
