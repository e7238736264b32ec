/*
 * Settings screen built from an XML preference resource, then adjusted in code: link entries get
 * click listeners, and which entries remain depends on whether the pro feature set is active. In
 * the pro case the upgrade entry and the free placeholder entries are removed. Otherwise the
 * pro-only settings are removed and the placeholders get a FreeFeatureLockListener. Analytics
 * activity tracking starts and stops with the screen unless analytics are disabled.
 */
package com.renvetor.isopix;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;

import com.google.analytics.tracking.android.EasyTracker;

import java.util.List;

public class IsoPixPreferenceActivity extends PreferenceActivity {
	
	/**
	 * Default shared preferences fetched in onCreate; PreferenceActivity entries read and write
	 * this same store.
	 */
	SharedPreferences preferences;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//Loads the XML preferences file.
        addPreferencesFromResource(XmlIds.preference);
        setContentView(LayoutIds.preference);
        
        preferences = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext()); 
        
        // findPreference returns null for a key absent from the XML, so every key used here must
        // exist in that resource or the call made on it throws.
        Preference copyright = findPreference("copyright");
        copyright.setOnPreferenceClickListener(createUrlClickListener(getResources().getString(StringIds.renvetor_creations_url)));
        
        Preference faq = findPreference("faq");
        faq.setOnPreferenceClickListener(createUrlClickListener(getResources().getString(StringIds.renvetor_faq_url)));
        String rateURL = "market://details?id=com.renvetor.isopix";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(rateURL));
        List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, 0);
        if(list.size() == 0) rateURL = "http://market.android.com/details?id=com.renvetor.isopix";
        Preference rate = findPreference("rate");
        rate.setOnPreferenceClickListener(createUrlClickListener(rateURL));
        
        String proURL = "market://details?id=com.renvetor.isopix.pro";
        // Reuses the earlier query result, since both links use the same scheme.
        if(list.size() == 0) proURL = "http://market.android.com/details?id=com.renvetor.isopix.pro";
        Preference proUpgrade = findPreference("pro_upgrade");
        proUpgrade.setOnPreferenceClickListener(createUrlClickListener(proURL));
        
        // In the pro case the rate entry is pointed at the pro listing, replacing the listener set
        // above.
        if(IsoPixApplication.proFeatures.isActive()){
        		rate.setOnPreferenceClickListener(createUrlClickListener(proURL));
        		((PreferenceCategory)findPreference("about_category")).removePreference(proUpgrade);
        		((PreferenceCategory)findPreference("general_category")).removePreference(findPreference("free_more_options"));
        		((PreferenceCategory)findPreference("grid_category")).removePreference(findPreference("free_grid_options"));
            ((PreferenceCategory)findPreference("checkerboard_category")).removePreference(findPreference("free_checkerboard_color_options"));
        }
        else{
        		((PreferenceCategory)findPreference("general_category")).removePreference(findPreference("is_show_info_bar"));
            ((PreferenceCategory)findPreference("general_category")).removePreference(findPreference("is_show_18_color_palette_slots"));
            ((PreferenceCategory)findPreference("general_category")).removePreference(findPreference("app_background_color"));
            ((PreferenceCategory)findPreference("grid_category")).removePreference(findPreference("grid_color"));
            ((PreferenceCategory)findPreference("grid_category")).removePreference(findPreference("grid_width"));
            ((PreferenceCategory)findPreference("grid_category")).removePreference(findPreference("grid_height"));
            ((PreferenceCategory)findPreference("checkerboard_category")).removePreference(findPreference("checkerboard_color_one"));
            ((PreferenceCategory)findPreference("checkerboard_category")).removePreference(findPreference("checkerboard_color_two"));
            // One listener instance serves all three placeholder entries.
            FreeFeatureLockListener lockListener = new FreeFeatureLockListener(this);
            findPreference("free_more_options").setOnPreferenceClickListener(lockListener);
            findPreference("free_grid_options").setOnPreferenceClickListener(lockListener);
            findPreference("free_checkerboard_color_options").setOnPreferenceClickListener(lockListener);
        }
        
        // Readme and instructions entries are wired the same way in both cases.
        Preference readme = findPreference("readme");
        readme.setOnPreferenceClickListener(new ReadmePreferenceClickListener(this));
        
        Preference instructions = findPreference("instructions");
        instructions.setOnPreferenceClickListener(new InstructionsPreferenceClickListener(this));
        
	}
	
	/**
	 * These two overrides only call through to the superclass.
	 */
	@Override
    protected void onPause() {
        super.onPause();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        // Tracking calls come in matching pairs: activityStart here and activityStop in onStop,
        // and both are skipped when analytics are disabled.
        if(!IsoPixApplication.analyticsDisabled)
        {
        		EasyTracker.getInstance(this.getApplicationContext()).activityStart(this);
        }
    }
    
    @Override
    protected void onStop() {
      super.onStop();
      if(!IsoPixApplication.analyticsDisabled)
      {
      		EasyTracker.getInstance(this.getApplicationContext()).activityStop(this);
      }
    }
	
	/**
	 * Each URL entry gets its own UrlPreferenceClickListener bound to this activity.
	 */
	private Preference.OnPreferenceClickListener createUrlClickListener(String url){
		return new UrlPreferenceClickListener(this, url);
	}

}
