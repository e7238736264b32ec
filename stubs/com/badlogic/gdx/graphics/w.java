/* Stand-in for the libGDX engine (as the first commit names it): see README, "Stand-ins". */
package com.badlogic.gdx.graphics;

/**
 * VertexAttribute.
 */
public class w {
	public w(int usage, int numComponents, String alias) {
	}
}
