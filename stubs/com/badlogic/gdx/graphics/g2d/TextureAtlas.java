/* Stand-in for the libGDX engine: see README, "Stand-ins". */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the region names of a libGDX pack file. A page starts with its image name
 * after a blank line; a region is a line that is neither indented nor a "key: value" line.
 */
public class TextureAtlas {
	final Texture page = new Texture();
	final Map<String, TextureRegion> regions = new HashMap<String, TextureRegion>();

	public TextureAtlas(FileHandle packFile) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(packFile.read()));
		try {
			boolean pageNext = true;
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				if (line.trim().length() == 0) {
					pageNext = true;
				} else if (pageNext) {
					pageNext = false;
				} else if (!line.startsWith(" ") && !line.contains(":")) {
					regions.put(line.trim(), new TextureRegion(page));
				}
			}
			reader.close();
		} catch (IOException e) {
			throw new RuntimeException("Error reading pack file: " + packFile.name(), e);
		}
	}

	/** null when the atlas has no region of that name */
	public TextureRegion findRegion(String name) {
		return regions.get(name);
	}

	public void dispose() {
	}
}
