/*
 * Negative-button handler for the shrink-canvas warning; choosing it leaves the canvas at its
 * current size.
 */
package com.renvetor.isopix;

import android.content.DialogInterface;

class CancelResizeClickListener implements DialogInterface.OnClickListener {
	
	final ResizeCanvasClickListener parent;
	
	CancelResizeClickListener(ResizeCanvasClickListener parent){
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		//Do nothing
	}
	
}
