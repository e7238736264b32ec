/* Stand-in for the Google Ads banner: see README, "Stand-ins". */
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
