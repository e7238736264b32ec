/*
 * Answers a preference click by starting a view intent for the stored URL, so an app that handles
 * that address opens it, and reports the click as handled.
 */
package com.renvetor.isopix;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

/**
 * Opens its URL.
 */
class UrlPreferenceClickListener implements Preference.OnPreferenceClickListener {

	final Activity activity;
	final String url;

	UrlPreferenceClickListener(Activity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		return true;
	}

}
