package com.renvetor.isopix;

import com.renvetor.isopix.noop.NoOpFeatures;

import org.acra.ACRA;
import org.acra.ReportingInteractionMode;
import org.acra.a.a;
import org.acra.sender.HttpSender;

@a(
  k = "http://crash-reports.example/crash-report/acra-isopix",
  j = "",
  i = true,
  C = R.string.crash_toast_text,
  O = HttpSender.Method.PUT,
  P = HttpSender.Type.JSON,
  r = ReportingInteractionMode.TOAST
)
public class IsoPixFreeApplication extends IsoPixApplication {

	@Override
	public void onCreate() 
	{		
		// Runs first, so analyticsDisabled is settled before crash reporting is considered.
		super.onCreate();
		if(!analyticsDisabled)
		{
			ACRA.init(this);
		}
		// Activities read proFeatures, and Application.onCreate runs before any activity starts.
		proFeatures = new NoOpFeatures();
	}
}
