/*
 * Positive-button handler for the shrink-canvas warning: it warns when the new size is large, then
 * posts the resize to the libGDX render thread.
 */
package com.renvetor.isopix;

import android.content.DialogInterface;

import com.badlogic.gdx.Gdx;

class ConfirmResizeClickListener implements DialogInterface.OnClickListener {
	
	final ResizeCanvasClickListener parent;
	final int width;
	final int height;
	
	ConfirmResizeClickListener(ResizeCanvasClickListener parent, int newWidth, int newHeight){
		this.parent = parent;
		this.width = newWidth;
		this.height = newHeight;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 1048576 is 1024 × 1024 pixels; for example 1024 × 1025 = 1049600 shows the toast, but
		// the resize still goes ahead.
		if(width * height > 1048576) {
    			parent.activity.showToast(parent.activity.getString(StringIds.toast_image_size_may_be_too_large));
    		}
		Gdx.app.postRunnable(new ApplyResizeRunnable(this));
	}
	
}
