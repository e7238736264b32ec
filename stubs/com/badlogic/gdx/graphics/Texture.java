/* Stand-in for the libGDX engine (as the first commit names it): see README, "Stand-ins". */
package com.badlogic.gdx.graphics;

public class Texture {
	/** setFilter: nothing is rendered here, so it does nothing */
	public void a(s minFilter, s magFilter) {
	}
}
