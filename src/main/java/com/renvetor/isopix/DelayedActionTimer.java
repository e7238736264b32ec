/*
 * Countdown that ignores its ticks and asks the activity to add its ad view once millisInFuture
 * has passed after start() is called.
 */
package com.renvetor.isopix;

import android.os.CountDownTimer;

class DelayedActionTimer extends CountDownTimer {
	
	final IsoPixActivity activity;
	
	DelayedActionTimer(IsoPixActivity activity, long millisInFuture, long countDownInterval){
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
    public void onTick(long millisUntilFinished) {}

    @Override
    public void onFinish() {
        activity.addAdView();
    }

}
