/* Stand-in for the libGDX engine: see README, "Stand-ins". */
package com.badlogic.gdx;

public interface Input {
	void setInputProcessor(InputProcessor processor);
}
