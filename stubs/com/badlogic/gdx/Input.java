/* Stand-in for the libGDX engine (as the first commit names it): see README, "Stand-ins". */
package com.badlogic.gdx;

public interface Input {
	void setInputProcessor(InputProcessor processor);
}
