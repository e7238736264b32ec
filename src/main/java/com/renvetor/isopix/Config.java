package com.renvetor.isopix;

/**
 * Screen size and the sizes derived from it and from the icon size setting.
 */
public class Config {
	/** Side of an atlas icon, in pixels, at 100 percent. */
	static final int iconPixels = 32;

	public static int screenWidth;
	public static int screenHeight;
	/** The icon size setting, in percent. */
	public static int iconSize = 100;
	/** Icon scale in percent: the setting, grown with the screen past 320 pixels. */
	public static int scalePercent = 100;
	public static float scale = 1.0f;
	public static int swatchSize = iconPixels;
	public static int titlePadding = 8;
	/** 16 or 32: the font files are data/droidsans-16.* and data/droidsans-32.* */
	public static int fontSize = 16;
	public static String assetPrefix = "";

	public static void setScreenSize(int width, int height) {
		screenWidth = width;
		screenHeight = height;
		// For example, icon size 150 on a 640 px wide screen gives 300 percent: 96 px swatches.
		scalePercent = iconSize * Math.max(Math.min(width, height), 320) / 320;
		scale = scalePercent / 100f;
		swatchSize = iconPixels * scalePercent / 100;
		fontSize = scalePercent < 150 ? 16 : 32;
		titlePadding = fontSize / 2;
	}
}
