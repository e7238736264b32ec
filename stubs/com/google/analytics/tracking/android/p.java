/* Stand-in for the analytics service: see README, "Stand-ins". Calls record nothing and send nothing. */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

/**
 * The tracker.
 */
public class p {
	static final p tracker = new p();

	/** getInstance */
	public static p a(Context context) {
		return tracker;
	}

	/** set */
	public void a(String key, String value) {
	}

	/** activityStart */
	public void a(Activity activity) {
	}

	/** activityStop */
	public void b(Activity activity) {
	}

	/** send */
	public void a(Map<String, String> hit) {
	}
}
