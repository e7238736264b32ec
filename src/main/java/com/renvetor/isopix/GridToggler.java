package com.renvetor.isopix;

/**
 * Shows or hides the grid.
 */
public interface GridToggler {

	void setGridShown(boolean shown);
}
