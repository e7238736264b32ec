/*
 * Declares nine hooks an edition supplies: setup and teardown with a Context, changes to a View or
 * EditText, int and boolean reads from SharedPreferences by key, and writing a Bitmap into a byte
 * stream.
 */
package com.renvetor.isopix;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import java.io.ByteArrayOutputStream;

/**
 * The features that differ between editions. The application installs one set in
 * IsoPixApplication.proFeatures.
 */
public interface FeatureCallbacks {

	boolean isActive();

	void init(Context context);

	void release();

	void disableView(View view);

	void applyInput(EditText input, int value);

	int getViewState(View view);

	int readInt(SharedPreferences prefs, String key, int defaultVal);

	boolean readBoolean(SharedPreferences prefs, String key, boolean defaultVal);

	boolean saveBitmap(Bitmap bitmap, ByteArrayOutputStream outputStream);
}
