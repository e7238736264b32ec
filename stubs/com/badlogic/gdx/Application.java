/* Stand-in for the libGDX engine: see README, "Stand-ins". */
package com.badlogic.gdx;

public interface Application {
	/** runs the work on the engine's thread before a later frame */
	void postRunnable(Runnable runnable);
}
