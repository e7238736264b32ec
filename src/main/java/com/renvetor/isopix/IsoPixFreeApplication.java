/*
 * Application for the free build: after the base class sets up analytics, it starts crash
 * reporting unless analytics are disabled, then installs NoOpFeatures as the feature set.
 */
package com.renvetor.isopix;

import com.renvetor.isopix.noop.NoOpFeatures;

import org.acra.ACRA;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;
import org.acra.sender.HttpSender;

@ReportsCrashes(
  formUri = "http://crash-reports.example/crash-report/acra-isopix",
  formKey = "",
  i = true,
  resToastText = R.string.crash_toast_text,
  httpMethod = HttpSender.Method.PUT,
  reportType = HttpSender.Type.JSON,
  mode = ReportingInteractionMode.TOAST
)
public class IsoPixFreeApplication extends IsoPixApplication {

	@Override
	public void onCreate() 
	{		
		// super.onCreate must run first because it sets analyticsDisabled, which the next check
		// reads.
		super.onCreate();
		if(!analyticsDisabled)
		{
			ACRA.init(this);
		}
		proFeatures = new NoOpFeatures();
	}
}
