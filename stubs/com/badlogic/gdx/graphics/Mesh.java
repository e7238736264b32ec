/* Stand-in for the libGDX engine: see README, "Stand-ins". */
package com.badlogic.gdx.graphics;

/**
 * Nothing is rendered here, so it keeps no vertices.
 */
public class Mesh {
	public Mesh(boolean isStatic, int maxVertices, int maxIndices, VertexAttribute... attributes) {
	}

	public void setVertices(float[] vertices) {
	}

	public void render(int primitiveType) {
	}

	public void dispose() {
	}
}
