/*
 * Opens the activity's options menu when run, so that call can be posted to another thread's
 * queue.
 */
package com.renvetor.isopix;

class OpenOptionsMenuRunnable implements Runnable {
	
	final IsoPixActivity activity;
	
	OpenOptionsMenuRunnable(IsoPixActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.openOptionsMenu();
	}

}
