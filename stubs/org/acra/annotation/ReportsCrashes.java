/* Stand-in for ACRA crash reporting: see README, "Stand-ins". It logs; nothing is sent and no server is contacted. */
package org.acra.annotation;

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
public @interface ReportsCrashes {
	String formUri();

	String formKey();

	/** a setting that its use here does not name */
	boolean i();

	int resToastText();

	HttpSender.Method httpMethod();

	HttpSender.Type reportType();

	ReportingInteractionMode mode();
}
