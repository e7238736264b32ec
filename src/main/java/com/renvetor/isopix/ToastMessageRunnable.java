/*
 * Shows a toast with the given text when run; duration takes a Toast constant such as
 * Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
 */
package com.renvetor.isopix;

import android.widget.Toast;

class ToastMessageRunnable implements Runnable {
	
	final IsoPixActivity activity;
	final String message;
	final int duration;
	
	ToastMessageRunnable(IsoPixActivity activity, String message, int duration){
		this.activity = activity;
		this.message = message;
		this.duration = duration;
	}
	
	@Override
	public void run() {
		Toast toast = Toast.makeText(activity, message, duration);
		toast.show();
	}

}
