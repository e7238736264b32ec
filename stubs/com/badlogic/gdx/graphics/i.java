/* Stand-in for the libGDX engine (as the first commit names it): see README, "Stand-ins". */
package com.badlogic.gdx.graphics;

/**
 * Mesh. Nothing is rendered here, so it keeps no vertices.
 */
public class i {
	public i(boolean isStatic, int maxVertices, int maxIndices, w... attributes) {
	}

	/** setVertices */
	public void a(float[] vertices) {
	}

	/** render */
	public void a(int primitiveType) {
	}

	/** dispose */
	public void c() {
	}
}
