/* Stand-in for ACRA crash reporting: see README, "Stand-ins". It logs; nothing is sent and no server is contacted. */
package org.acra.sender;

public class HttpSender {

	public enum Method {
		PUT
	}

	public enum Type {
		JSON
	}
}
