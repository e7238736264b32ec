/* Stand-in for the libGDX engine: see README, "Stand-ins". */
package com.badlogic.gdx;

/**
 * Touches in screen coordinates: pixels from the top-left corner.
 */
public interface InputProcessor {
	boolean touchDown(int screenX, int screenY, int pointer, int button);

	boolean touchUp(int screenX, int screenY, int pointer, int button);

	boolean touchDragged(int screenX, int screenY, int pointer);
}
