package com.renvetor.isopix;

import android.view.Gravity;
import android.widget.Toast;

/**
 * Shows a centered long toast and keeps it visible for totalDurationMs by having
 * ToastCountdownTimer show it again every second; that timer also shows the optional finish
 * message.
 */
class TimedToastRunnable implements Runnable {
	
	final IsoPixActivity activity;
	final int messageResId;
	final int totalDurationMs;
	final int finishMessageResId;
	
	TimedToastRunnable(IsoPixActivity activity, int messageResId, int totalDurationMs, int finishMessageResId){
		this.activity = activity;
		this.messageResId = messageResId;
		this.totalDurationMs = totalDurationMs;
		this.finishMessageResId = finishMessageResId;
	}
	
	@Override
	public void run() {
		final Toast toast = Toast.makeText(activity, activity.getString(messageResId), Toast.LENGTH_LONG); 
		// Center gravity plus a y offset of Config.screenHeight / 2, which is 400 pixels on an
		// 800-pixel-tall screen.
		toast.setGravity(Gravity.CENTER, 0, Config.screenHeight / 2); 
		
    		new ToastCountdownTimer(this, totalDurationMs, 1000L, toast).start();
	}

}
