package com.renvetor.isopix;

/**
 * Holds the Android side for the editor, and the editor's fixed colors.
 */
public class Settings {
	public static IsoPixCallbacks app;
	/** The frame around each color swatch. */
	public static float frameRed = 0.1f;
	public static float frameGreen = 0.1f;
	public static float frameBlue = 0.1f;

	public Settings(IsoPixCallbacks app) {
		Settings.app = app;
	}
}
