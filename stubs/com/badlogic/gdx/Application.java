/* Stand-in for the libGDX engine (as the first commit names it): see README, "Stand-ins". */
package com.badlogic.gdx;

public interface Application {
	/** postRunnable: runs the work on the engine's thread before a later frame */
	void a(Runnable runnable);
}
