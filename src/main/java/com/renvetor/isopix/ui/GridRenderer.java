/*
 * Builds a line mesh in cell units for a cols by rows image and draws it under the canvas offset
 * and zoom. Only every colInterval-th column and rowInterval-th row gets vertices; the other slots
 * stay zero and form zero-length lines at the origin. Nothing is drawn when the canvas grid is
 * off, or when zoom is below 4 and either interval is below minSpacing.
 */
package com.renvetor.isopix.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.renvetor.isopix.EditorState;
import com.renvetor.isopix.Settings;

/**
 * Drawer for grid lines
 */
public class GridRenderer {
	int originX;
	int originY;
	int cols;
	int rows;
	public int rowInterval = 2;
	public int colInterval = 2;
	public static int minSpacing = 4;

	Mesh mesh;
	float red;
	float green;
	float blue;
	
	public GridRenderer(int originX, int originY, int cols, int rows, int colInterval, int rowInterval, int color) {
		this.originX = originX;
		this.originY = originY;
		this.cols = cols;
		this.rows = rows;
		this.colInterval = colInterval;
		this.rowInterval = rowInterval;
		setColor(color);
		
		buildMesh();
	}

	public void draw() {
		if (EditorState.canvas.gridEnabled) {
			// && binds tighter than ||. Example: zoom 2 with intervals 4 and 2 draws nothing,
			// while zoom 4 draws at any spacing.
			if (EditorState.canvas.zoom >= 4 || colInterval >= minSpacing && rowInterval >= minSpacing) {
				Gdx.gl10.glColor4f(red, green, blue, 1.0f);
				Gdx.gl10.glPushMatrix();
				// The translation is applied before the scale, so cell (x, y) lands at the offset
				// plus x and y times zoom.
				Gdx.gl10.glTranslatef(EditorState.canvas.offsetX,
						EditorState.canvas.offsetY, 0);
				Gdx.gl10.glScalef(
						EditorState.canvas.zoom,
						EditorState.canvas.zoom, 0);
				mesh.render(GL10.GL_LINES);
				Gdx.gl10.glPopMatrix();
			}
		}
	}

	/**
	 * Disposes the mesh only; a failure is printed and reported instead of thrown.
	 */
	public void refresh() {
		try {
			mesh.dispose();
		}
		catch (Exception e) {
			e.printStackTrace();
			Settings.app.reportException(e);
		}

	}
	
	private void buildMesh() {
		// Two 2D vertices per line, for rows+1 row lines and cols+1 column lines. Example: 16 by
		// 16 gives 68 vertices and 136 floats.
		mesh = new Mesh(false,
				((cols + 1) + (rows + 1)) * 2, 0,
				new VertexAttribute(0,
						2, "a_position"));

		float[] vertices = new float[((cols + 1) + (rows + 1)) * 4];// (x,y) * 2 vertices
	
		// draw rows
		for (int i = 0; i <= rows; i++) {
			if (i % rowInterval == 0) {
				vertices[i << 2] = 0;
				// Row lines span x 0 to cols, and y is flipped as rows - i, so row 0 gets the
				// largest y.
				vertices[(i << 2) + 1] = (rows - i);
				vertices[(i << 2) + 2] = cols ;
				vertices[(i << 2) + 3] = (rows - i);
			}
		}
	
		// draw columns
		for (int i = 0; i <= cols; i++) {
			if (i % colInterval == 0) {
				// Column slots come after the rows+1 row slots, so column i uses floats
				// (rows+1+i)*4 through +3.
				vertices[(rows + 1 + i) << 2] = i;
				vertices[((rows + 1 + i) << 2) + 1] = 0;
				vertices[((rows + 1 + i) << 2) + 2] = i;
				vertices[((rows + 1 + i) << 2) + 3] = (rows);
			}
		}
	
		mesh.setVertices(vertices);
	}

	public void setColor(int color) {
		// Alpha bits are ignored; 0x808080 gives 128/255, about 0.502, for each channel.
		red = ((color & 0xff0000) >> 16) / 255f;
		green = ((color & 0x00ff00) >> 8) / 255f;
		blue = ((color & 0x0000ff)) / 255f;
	}

	/**
	 * An interval of 0 makes buildMesh's modulo throw ArithmeticException.
	 */
	public void setSpacing(int colInterval, int rowInterval) {
		this.colInterval = colInterval;
		this.rowInterval = rowInterval;
		
		try {
			mesh.dispose();
		}
		catch (Exception e) {
			e.printStackTrace();
			Settings.app.reportException(e);
		}
		
		buildMesh();
	}

}
