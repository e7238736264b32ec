/* Stand-in for ACRA crash reporting: see README, "Stand-ins". It logs; nothing is sent and no server is contacted. */
package org.acra;

import android.util.Log;

public class ErrorReporter {

	public void handleSilentException(Throwable e) {
		Log.e("ACRA", "Silent exception, not sent", e);
	}
}
