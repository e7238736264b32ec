package com.renvetor.isopix;

/**
 * Makes the new blank image on the engine's thread.
 */
class NewImageRunnable implements Runnable {

	final int width;
	final int height;
	final int color;

	NewImageRunnable(int width, int height, int color) {
		this.width = width;
		this.height = height;
		this.color = color;
	}

	@Override
	public void run() {
		EditorState.editor.newImage(width, height, color);
	}

}
