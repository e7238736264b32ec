/* Stand-in for the libGDX engine: see README, "Stand-ins". */
package com.badlogic.gdx.graphics;

public class Texture {

	public enum TextureFilter {
		Nearest, Linear
	}

	/** nothing is rendered here, so it does nothing */
	public void setFilter(TextureFilter minFilter, TextureFilter magFilter) {
	}
}
