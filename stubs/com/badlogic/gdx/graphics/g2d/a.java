/* Stand-in for the libGDX engine (as the first commit names it): see README, "Stand-ins". */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.io.InputStream;

/**
 * BitmapFont. Here the font file is a TrueType font whose pixel size ends its name
 * (droidsans-16.fnt is 16 px); text is measured with it, and drawing does nothing.
 */
public class a {
	static final FontRenderContext context = new FontRenderContext(null, true, true);
	final Font font;

	public a(FileHandle fontFile, FileHandle imageFile, boolean flip) {
		String name = fontFile.name();
		float size = Integer.parseInt(name.substring(name.lastIndexOf('-') + 1, name.lastIndexOf('.')));
		try {
			InputStream in = fontFile.read();
			font = Font.createFont(Font.TRUETYPE_FONT, in).deriveFont(size);
			in.close();
		} catch (Exception e) {
			throw new RuntimeException("Error loading font file: " + name, e);
		}
	}

	/** setColor */
	public void a(float red, float green, float blue, float alpha) {
	}

	/** draw */
	public void a(f batch, CharSequence text, float x, float y) {
	}

	/** getBounds: the width of the text */
	public d a(CharSequence text) {
		d bounds = new d();
		bounds.a = (float) font.getStringBounds(text.toString(), context).getWidth();
		return bounds;
	}

	/** dispose: the stand-in's font holds no texture */
	public void c() {
	}
}
