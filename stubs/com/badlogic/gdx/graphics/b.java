/* Stand-in for the libGDX engine (as the first commit names it): see README, "Stand-ins". */
package com.badlogic.gdx.graphics;

/**
 * Color: red o, green p, blue q and alpha r, each from 0 to 1.
 */
public class b {
	/** WHITE */
	public static final b b = new b(1f, 1f, 1f, 1f);

	public float o;
	public float p;
	public float q;
	public float r;

	public b() {
	}

	public b(float red, float green, float blue, float alpha) {
		o = red;
		p = green;
		q = blue;
		r = alpha;
	}

	/** rgba8888: the components packed as 0xRRGGBBAA */
	public static int a(float red, float green, float blue, float alpha) {
		return Math.round(red * 255) << 24 | Math.round(green * 255) << 16 | Math.round(blue * 255) << 8 | Math.round(alpha * 255);
	}

	/** rgba8888ToColor: sets the color from 0xRRGGBBAA */
	public static void a(b color, int value) {
		color.o = (value >>> 24) / 255f;
		color.p = (value >>> 16 & 0xff) / 255f;
		color.q = (value >>> 8 & 0xff) / 255f;
		color.r = (value & 0xff) / 255f;
	}
}
