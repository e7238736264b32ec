/*
 * Countdown that keeps a toast on screen for the whole duration by calling show() on every tick,
 * then shows a second toast when time runs out if one is set.
 */
package com.renvetor.isopix;

import android.os.CountDownTimer;
import android.view.Gravity;
import android.widget.Toast;

class ToastCountdownTimer extends CountDownTimer {
	
	final TimedToastRunnable owner;
	final Toast toast;
	
	ToastCountdownTimer(TimedToastRunnable owner, long millisInFuture, long countDownInterval, Toast toast){
		super(millisInFuture, countDownInterval);
		this.owner = owner;
		this.toast = toast;
	}

	@Override
    public void onTick(long millisUntilFinished) {
        // With the one-second interval set by TimedToastRunnable, showing the toast again on each
        // tick stops the long toast from expiring before the countdown ends.
        toast.show();
    }

    @Override
    public void onFinish() {
    	// A finishMessageResId of 0 means there is no finish message.
    	if(owner.finishMessageResId != 0){
    		final Toast toast = Toast.makeText(owner.activity, owner.activity.getString(owner.finishMessageResId), Toast.LENGTH_LONG); 
    		toast.setGravity(Gravity.CENTER, 0, Config.screenHeight / 2); 
    		toast.show();
    	}
    }

}
