/* Stand-in for the libGDX engine: see README, "Stand-ins". */
package com.badlogic.gdx.graphics;

public class VertexAttribute {
	public VertexAttribute(int usage, int numComponents, String alias) {
	}
}
