/* Stand-in for the analytics service: see README, "Stand-ins". Calls record nothing and send nothing. */
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

/**
 * The builder of a hit.
 */
public class MapBuilder {

	public static MapBuilder createEvent(String category, String action, String label, Long value) {
		return new MapBuilder();
	}

	/** an empty hit */
	public Map<String, String> build() {
		return new HashMap<String, String>();
	}
}
