/* Stand-in for the libGDX engine (as the first commit names it): see README, "Stand-ins". */
package com.badlogic.gdx.graphics;

/**
 * Texture.TextureFilter.
 */
public enum s {
	Nearest, Linear
}
