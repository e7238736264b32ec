package com.renvetor.isopix;

/**
 * Takes an image file's bytes to paste.
 */
public interface PasteTarget {

	void pasteImage(byte[] data, int width, int height);
}
