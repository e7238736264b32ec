/* Stand-in for ACRA crash reporting: see README, "Stand-ins". It logs; nothing is sent and no server is contacted. */
package org.acra;

import android.app.Application;

import org.acra.annotation.ReportsCrashes;

public class ACRA {
	static final ErrorReporter errorReporter = new ErrorReporter();
	/** the settings the application is annotated with */
	static ReportsCrashes config;

	public static void init(Application application) {
		config = application.getClass().getAnnotation(ReportsCrashes.class);
	}

	public static ErrorReporter getErrorReporter() {
		return errorReporter;
	}
}
