/* Stand-in for the libGDX engine: see README, "Stand-ins". */
package com.badlogic.gdx;

import android.content.res.AssetManager;

import com.badlogic.gdx.files.FileHandle;

public class Files {
	final AssetManager assets;

	public Files(AssetManager assets) {
		this.assets = assets;
	}

	/** a file among the application's assets */
	public FileHandle internal(String path) {
		return new FileHandle(assets, path);
	}
}
