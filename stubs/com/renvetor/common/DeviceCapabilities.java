/* Stand-in for the licence checker: see README, "Stand-ins". It always refuses. */
package com.renvetor.common;

import android.content.Context;

public class DeviceCapabilities {

	/** Returns: the checker can be created. */
	public static void checkAvailable() {
	}

	/** Always false: no licence is granted. */
	public boolean isSupported(Context context) {
		return false;
	}
}
