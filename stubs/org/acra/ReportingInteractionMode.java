/* Stand-in for ACRA crash reporting: see README, "Stand-ins". It logs; nothing is sent and no server is contacted. */
package org.acra;

public enum ReportingInteractionMode {
	TOAST
}
