/* Stand-in for the libGDX engine (as the first commit names it): see README, "Stand-ins". */
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL10;

/**
 * The engine's statics (libGDX's Gdx), set by AndroidApplication.initializeForView.
 */
public class g {
	/** the application: a(Runnable) runs work on the engine's thread */
	public static Application a;
	/** the files: b(String) opens an asset */
	public static Files e;
	/** GL 1.x calls: they draw nothing here */
	public static GL10 h;
	public static Input input;
}
