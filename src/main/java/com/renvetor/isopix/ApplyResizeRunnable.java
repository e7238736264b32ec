/*
 * When run, applies the width and height held by a confirmed resize listener to the editor's
 * canvas.
 */
package com.renvetor.isopix;

class ApplyResizeRunnable implements Runnable {
	
	final ConfirmResizeClickListener parent;
	
	ApplyResizeRunnable(ConfirmResizeClickListener parent){
		this.parent = parent;
	}
	
	@Override
	public void run() {
		EditorState.editor.resizeCanvas(parent.width, parent.height);
	}

}
