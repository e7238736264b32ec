/*
 * Stores the background color, width and height chosen for a new image in the activity's shared
 * preferences under the new_image_* keys.
 */
package com.renvetor.isopix;

import android.content.SharedPreferences;

class SaveNewImageSettingsRunnable implements Runnable {
	
	final IsoPixActivity activity;
	final int backgroundColor;
	final int width;
	final int height;
	
	SaveNewImageSettingsRunnable(IsoPixActivity activity, int backgroundColor, int width, int height){
		this.activity = activity;
		this.backgroundColor = backgroundColor;
		this.width = width;
		this.height = height;
	}
	
	@Override
	public void run() {
		SharedPreferences.Editor editor = activity.preferences.edit();
		editor.putInt("new_image_background_color", backgroundColor);
		editor.putInt("new_image_width", width);
		editor.putInt("new_image_height", height);
		// commit writes to storage before it returns, so it blocks whichever thread runs this.
		editor.commit();
	}

}
