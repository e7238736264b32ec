package com.renvetor.isopix;

/**
 * Takes an image file's bytes as the image to edit.
 */
public interface ImageLoader {

	void loadImage(byte[] data, int width, int height, int backgroundColor);
}
