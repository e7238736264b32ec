/* Stand-in for the libGDX engine: see README, "Stand-ins". */
package com.badlogic.gdx.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * RGBA8888 pixels, row by row from the top-left corner.
 */
public class Pixmap {

	public enum Format {
		RGBA8888
	}

	final int width;
	final int height;
	final int[] pixels;

	public Pixmap(int width, int height, Format format) {
		this.width = width;
		this.height = height;
		pixels = new int[width * height];
	}

	/** Decodes an image file's bytes (PNG among others) through Android's BitmapFactory. */
	public Pixmap(byte[] encodedData, int offset, int length) {
		Bitmap bitmap = BitmapFactory.decodeByteArray(encodedData, offset, length);
		if (bitmap == null) {
			throw new RuntimeException("Couldn't load pixmap from image data");
		}
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		bitmap.recycle();
		for (int k = 0; k < pixels.length; k++) {
			// ARGB to RGBA
			pixels[k] = pixels[k] << 8 | pixels[k] >>> 24;
		}
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/** 0 outside the pixmap */
	public int getPixel(int x, int y) {
		return x < 0 || y < 0 || x >= width || y >= height ? 0 : pixels[y * width + x];
	}

	/** ignored outside the pixmap */
	public void drawPixel(int x, int y, int color) {
		if (x >= 0 && y >= 0 && x < width && y < height) {
			pixels[y * width + x] = color;
		}
	}

	/** Draws the pixmap with its top-left corner at x, y. Only pixels that are not fully transparent are drawn. */
	public void drawPixmap(Pixmap pixmap, int x, int y) {
		for (int py = 0; py < pixmap.height; py++) {
			for (int px = 0; px < pixmap.width; px++) {
				int color = pixmap.getPixel(px, py);
				if ((color & 0xff) != 0) {
					drawPixel(x + px, y + py, color);
				}
			}
		}
	}

	public void dispose() {
	}
}
