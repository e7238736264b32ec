/* Stand-in for the libGDX engine: see README, "Stand-ins". */
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL10;

/**
 * The engine's statics, set by AndroidApplication.initializeForView.
 */
public class Gdx {
	/** the application: postRunnable runs work on the engine's thread */
	public static Application app;
	/** the files: internal opens an asset */
	public static Files files;
	/** GL 1.x calls: they draw nothing here */
	public static GL10 gl10;
	public static Input input;
}
