/* Stand-in for the libGDX engine: see README, "Stand-ins". */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.io.InputStream;

/**
 * Here the font file is a TrueType font whose pixel size ends its name
 * (droidsans-16.fnt is 16 px); text is measured with it, and drawing does nothing.
 */
public class BitmapFont {
	static final FontRenderContext context = new FontRenderContext(null, true, true);
	final Font font;

	public BitmapFont(FileHandle fontFile, FileHandle imageFile, boolean flip) {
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

	public void setColor(float red, float green, float blue, float alpha) {
	}

	public void draw(SpriteBatch batch, CharSequence text, float x, float y) {
	}

	/** the width of the text */
	public TextBounds getBounds(CharSequence text) {
		TextBounds bounds = new TextBounds();
		bounds.width = (float) font.getStringBounds(text.toString(), context).getWidth();
		return bounds;
	}

	/** the stand-in's font holds no texture */
	public void dispose() {
	}

	public static class TextBounds {
		public float width;
	}
}
