/* Stand-in for the libGDX engine: see README, "Stand-ins". */
package com.badlogic.gdx.files;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class FileHandle {
	final AssetManager assets;
	final String path;

	public FileHandle(AssetManager assets, String path) {
		this.assets = assets;
		this.path = path;
	}

	public String name() {
		return path.substring(path.lastIndexOf('/') + 1);
	}

	public InputStream read() {
		try {
			return assets.open(path);
		} catch (IOException e) {
			// Throws plain RuntimeException here, unlike libGDX, which throws its
			// GdxRuntimeException subclass.
			throw new RuntimeException("Error reading file: " + path, e);
		}
	}
}
