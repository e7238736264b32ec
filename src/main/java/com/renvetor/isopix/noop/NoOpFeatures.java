/*
 * Stands in for FeatureCallbacks with fixed results: most methods ignore their inputs, while
 * disableView really disables the view and readInt passes the caller's default through.
 */
package com.renvetor.isopix.noop;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import com.renvetor.isopix.FeatureCallbacks;

import java.io.ByteArrayOutputStream;

/**
 * No-op implementation of FeatureCallbacks.
 */
public class NoOpFeatures implements FeatureCallbacks {

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void init(Context context) {
        // No-op
    }

    @Override
    public void release() {
        // No-op
    }

    @Override
    public void disableView(View view) {
        // The only call with a side effect; a null view throws.
        view.setEnabled(false);
    }

    @Override
    public void applyInput(EditText input, int value) {
        // No-op
    }

    @Override
    public int getViewState(View view) {
        return 0;
    }

    @Override
    public int readInt(SharedPreferences prefs, String key, int defaultVal) {
        // With prefs unread, a default of 5 comes back as 5.
        return defaultVal;
    }

    @Override
    public boolean readBoolean(SharedPreferences prefs, String key, boolean defaultVal) {
        // Returns false even when defaultVal is true.
        return false;
    }

    @Override
    public boolean saveBitmap(Bitmap bitmap, ByteArrayOutputStream outputStream) {
        // Writes nothing to outputStream.
        return false;
    }
}
