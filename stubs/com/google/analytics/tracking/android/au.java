/* Stand-in for the analytics service: see README, "Stand-ins". Calls record nothing and send nothing. */
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

/**
 * The builder of a hit.
 */
public class au {

	/** createEvent */
	public static au a(String category, String action, String label, Long value) {
		return new au();
	}

	/** build: an empty hit */
	public Map<String, String> a() {
		return new HashMap<String, String>();
	}
}
