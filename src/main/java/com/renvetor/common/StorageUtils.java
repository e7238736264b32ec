package com.renvetor.common;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The directory the app keeps its files in: one set by initStorage, else external storage when it
 * can be written, else the app's private files directory.
 */
public class StorageUtils {

	static String storageDirectory;

	public static String getStorageDirectory(Context context) {
		if (storageDirectory != null) {
			return storageDirectory;
		}
		return ExternalStorage.isAvailable(true, "") ? Environment.getExternalStorageDirectory().getPath() : context.getFilesDir().getPath();
	}

	/** The named directory inside the storage directory, made when missing. */
	public static String getSubdirectory(Context context, String name) {
		File directory = new File(getStorageDirectory(context), name);
		directory.mkdirs();
		return directory.getPath();
	}

	/** Keeps the app's files in parentDir, made when missing. */
	public static void initStorage(Context context, String parentDir) {
		new File(parentDir).mkdirs();
		storageDirectory = parentDir;
	}

	/** Back to the default storage directory. */
	public static void resetStorage(Context context) {
		storageDirectory = null;
	}
}
