package com.renvetor.isopix;

import android.app.Application;
import android.content.Context;

import com.google.analytics.tracking.android.EasyTracker;

/**
 * Process-wide state: the analytics switch, the application context and the feature set that a
 * subclass installs.
 */
public class IsoPixApplication extends Application {
	public static boolean analyticsDisabled = false;
	public static Context appContext = null;
	public static FeatureCallbacks proFeatures;
	
	@Override
	public void onCreate() {
		//Turns off analytics and crash reporting when the string is empty.
		if("dFluZTdhOExpeHpzaUZ5aGZVSmJBNnc6MA".equals("")){
			analyticsDisabled = true;
		}
		
		super.onCreate();
		// Kept statically for listeners that log analytics without holding a Context of their own.
		appContext = getApplicationContext();

		//Google Analytics config
		EasyTracker tracker = EasyTracker.getInstance(appContext);
		tracker.set("&tid", "UA-00000000-0");
	}
}
