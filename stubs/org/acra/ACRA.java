/* Stand-in for ACRA crash reporting: see README, "Stand-ins". It logs; nothing is sent and no server is contacted. */
package org.acra;

import android.app.Application;

public class ACRA {
	static final ErrorReporter errorReporter = new ErrorReporter();
	/** the settings the application is annotated with */
	static org.acra.a.a config;

	public static void init(Application application) {
		config = application.getClass().getAnnotation(org.acra.a.a.class);
	}

	public static ErrorReporter getErrorReporter() {
		return errorReporter;
	}
}
