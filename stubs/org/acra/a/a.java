/* Stand-in for ACRA crash reporting: see README, "Stand-ins". It logs; nothing is sent and no server is contacted. */
package org.acra.a;

import org.acra.ReportingInteractionMode;
import org.acra.sender.HttpSender;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The reporting settings of an application.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface a {
	/** formUri */
	String k();

	/** formKey */
	String j();

	boolean i();

	/** resToastText */
	int C();

	HttpSender.Method O();

	HttpSender.Type P();

	ReportingInteractionMode r();
}
