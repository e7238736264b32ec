/*
 * Answers a tap on a locked setting with a one-button dialog, and passes that button on to the
 * upgrade entry's own click listener, so both paths run the same code.
 */
package com.renvetor.isopix;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.Preference;

/**
 * A free placeholder shows the pro-only message; its Get Pro does what the upgrade entry does.
 */
class FreeFeatureLockListener implements Preference.OnPreferenceClickListener, DialogInterface.OnClickListener {

	final IsoPixPreferenceActivity activity;

	FreeFeatureLockListener(IsoPixPreferenceActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		new AlertDialog.Builder(activity)
				.setMessage(activity.getString(StringIds.pro_only_option_summary) + "\n\n" + activity.getString(StringIds.pro_upgrade_summary))
				.setPositiveButton(StringIds.get_pro, this)
				.show();
		// True tells the preference framework the tap was handled.
		return true;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Needs an entry keyed pro_upgrade, with a click listener already set, on this same
		// preference screen.
		Preference proUpgrade = activity.findPreference("pro_upgrade");
		proUpgrade.getOnPreferenceClickListener().onPreferenceClick(proUpgrade);
	}

}
