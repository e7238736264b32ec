/* Stand-in for the Google Ads banner: see README, "Stand-ins". Nothing is requested. */
package com.google.ads;

public class AdRequest {
	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	public void addTestDevice(String testDevice) {
	}
}
