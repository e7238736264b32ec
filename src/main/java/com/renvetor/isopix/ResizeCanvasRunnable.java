/*
 * Resizes the editor's canvas to the width and height captured at construction; it is posted to
 * the libGDX render thread when no warning is needed.
 */
package com.renvetor.isopix;

class ResizeCanvasRunnable implements Runnable {
	
	final ResizeCanvasClickListener parent;
	final int width;
	final int height;
	
	ResizeCanvasRunnable(ResizeCanvasClickListener parent, int newWidth, int newHeight){
		this.parent = parent;
		this.width = newWidth;
		this.height = newHeight;
	}
	
	@Override
	public void run() {
		EditorState.editor.resizeCanvas(width, height);
	}

}
