/*
 * Answers a click on the readme preference with a cancelable dialog whose text view holds the
 * readme and then the changelog, both read from the activity's string resources. The dialog helper
 * is static and takes any context, title id and text.
 */
package com.renvetor.isopix;

import android.app.Dialog;
import android.content.Context;
import android.preference.Preference;
import android.widget.TextView;

/**
 * Shows the readme and the changelog.
 */
class ReadmePreferenceClickListener implements Preference.OnPreferenceClickListener {

	final IsoPixPreferenceActivity activity;

	ReadmePreferenceClickListener(IsoPixPreferenceActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		// A blank line separates the two texts, and returning true reports the click as handled.
		showTextDialog(activity, StringIds.readme, activity.getString(StringIds.readme_content) + "\n\n" + activity.getString(StringIds.changelog_content));
		return true;
	}

	/**
	 * Shows the text in the readme dialog layout.
	 */
	static void showTextDialog(Context context, int titleId, String text) {
		Dialog dialog = new Dialog(context);
		dialog.setContentView(LayoutIds.readme_dialog);
		dialog.setTitle(titleId);
		dialog.setCancelable(true);
		((TextView) dialog.findViewById(ViewIds.text)).setText(text);
		dialog.show();
	}

}
