/* Stand-in for the Google Ads banner: see README, "Stand-ins". Nothing is requested. */
package com.google.ads;

public class AdRequest {
	/** TEST_EMULATOR */
	public static final String a = "TEST_EMULATOR";

	/** addTestDevice */
	public void a(String testDevice) {
	}
}
