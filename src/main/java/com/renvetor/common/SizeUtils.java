package com.renvetor.common;

/**
 * Sizes of images made to fit the screen.
 */
public class SizeUtils {

	/**
	 * The largest multiple of 16 pixels that fits the screen length, at least 16. For example, 470
	 * gives 464.
	 */
	public static int toImageSize(int screenPixels) {
		return Math.max(screenPixels / 16 * 16, 16);
	}
}
