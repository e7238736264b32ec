package com.renvetor.common;

import android.os.Environment;

import java.io.File;

public class ExternalStorage {

	/**
	 * Whether external storage is mounted, writable when writable is asked for, and holds the
	 * directory path (relative to its root; "" is the root).
	 */
	public static boolean isAvailable(boolean writable, String path) {
		String state = Environment.getExternalStorageState();
		boolean mounted = Environment.MEDIA_MOUNTED.equals(state) || (!writable && Environment.MEDIA_MOUNTED_READ_ONLY.equals(state));
		return mounted && new File(Environment.getExternalStorageDirectory(), path).isDirectory();
	}
}
