/*
 * Opens the instructions text in a dialog through ReadmePreferenceClickListener's shared helper.
 */
package com.renvetor.isopix;

import android.preference.Preference;

/**
 * Shows the instructions.
 */
class InstructionsPreferenceClickListener implements Preference.OnPreferenceClickListener {

	final IsoPixPreferenceActivity activity;

	InstructionsPreferenceClickListener(IsoPixPreferenceActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		ReadmePreferenceClickListener.showTextDialog(activity, StringIds.instructions, activity.getString(StringIds.instructions_content));
		// True tells the preference framework the tap was handled.
		return true;
	}

}
