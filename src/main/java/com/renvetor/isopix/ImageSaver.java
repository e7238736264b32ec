package com.renvetor.isopix;

/**
 * Saves the edited image as a PNG file.
 */
public interface ImageSaver {

	void saveImage(String filePath);
}
