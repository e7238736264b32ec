/* Stand-in for the libGDX engine: see README, "Stand-ins". */
package com.badlogic.gdx.graphics;

/**
 * Red, green, blue and alpha, each from 0 to 1.
 */
public class Color {
	public static final Color WHITE = new Color(1f, 1f, 1f, 1f);

	public float r;
	public float g;
	public float b;
	public float a;

	public Color() {
	}

	public Color(float r, float g, float b, float a) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
	}

	/** the components packed as 0xRRGGBBAA */
	public static int rgba8888(float r, float g, float b, float a) {
		return Math.round(r * 255) << 24 | Math.round(g * 255) << 16 | Math.round(b * 255) << 8 | Math.round(a * 255);
	}

	/** sets the color from 0xRRGGBBAA */
	public static void rgba8888ToColor(Color color, int value) {
		color.r = (value >>> 24) / 255f;
		color.g = (value >>> 16 & 0xff) / 255f;
		color.b = (value >>> 8 & 0xff) / 255f;
		color.a = (value & 0xff) / 255f;
	}
}
