/* Stand-in for the libGDX engine (as the first commit names it): see README, "Stand-ins". */
package com.badlogic.gdx;

import android.content.res.AssetManager;

import com.badlogic.gdx.files.FileHandle;

public class Files {
	final AssetManager assets;

	public Files(AssetManager assets) {
		this.assets = assets;
	}

	/** internal: a file among the application's assets */
	public FileHandle b(String path) {
		return new FileHandle(assets, path);
	}
}
