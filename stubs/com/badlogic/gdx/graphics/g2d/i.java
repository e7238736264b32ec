/* Stand-in for the libGDX engine (as the first commit names it): see README, "Stand-ins". */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

/**
 * TextureRegion: a named part of an atlas page.
 */
public class i {
	final Texture texture;

	i(Texture texture) {
		this.texture = texture;
	}

	/** getTexture */
	public Texture c() {
		return texture;
	}
}
