/* Stand-in for the Google Ads banner: see README, "Stand-ins". Nothing is requested or shown. */
package com.google.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * An empty banner.
 */
public class AdView extends RelativeLayout {

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}
}
