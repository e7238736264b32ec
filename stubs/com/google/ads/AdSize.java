/* Stand-in for the Google Ads banner: see README, "Stand-ins". */
package com.google.ads;

public class AdSize {
	/** BANNER */
	public static final AdSize b = new AdSize();
}
