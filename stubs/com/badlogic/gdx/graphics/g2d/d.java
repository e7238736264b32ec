/* Stand-in for the libGDX engine (as the first commit names it): see README, "Stand-ins". */
package com.badlogic.gdx.graphics.g2d;

/**
 * TextBounds: a is the width.
 */
public class d {
	public float a;
}
