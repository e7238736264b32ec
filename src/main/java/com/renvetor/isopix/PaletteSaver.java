package com.renvetor.isopix;

/**
 * Saves the color palette as a PNG file.
 */
public interface PaletteSaver {

	void exportPalette(String name);
}
