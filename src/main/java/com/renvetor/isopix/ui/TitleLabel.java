/*
 * Draws a centered title with a one-pixel dark shadow. Normally it shows the file name, image size
 * and zoom; while editing, it shows the selection text built by setSelection. setInfo replaces
 * only the non-null fields and rebuilds the line, and fitText shortens the name until the line
 * fits the screen width minus padding on both sides. Nothing is drawn unless visible, which starts
 * from the app's info-bar setting.
 */
package com.renvetor.isopix.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.renvetor.isopix.Config;
import com.renvetor.isopix.EditorAssets;
import com.renvetor.isopix.Settings;

/**
 * A class for drawing text on the title bar
 */
public class TitleLabel extends Widget {

	/**
	 * Measured bounds of text; draw uses their width to center the normal title.
	 */
	BitmapFont.TextBounds titleBounds;
	int startX;
	int startY;
	int endX;
	int endY;

	String text = "";
	StringBuilder builder = new StringBuilder("");

	public String fileName = "untitled";

	int zoom = 100;
	int width = 16;
	int height = 16;

	public boolean visible = false;
	private boolean editing = false;
	/**
	 * Measured bounds of the selection string, used for centering while editing.
	 */
	BitmapFont.TextBounds textBounds;

	public TitleLabel(int x, int y, int w, int h) {
		super(x, y, w, h);
		updateText();

		// Starts as the title's bounds object, so draw has a width even before any selection is
		// set.
		textBounds = titleBounds;
		visible = Settings.app.isInfoBarShown();
	}

	@Override
	public void update() {
	}

	@Override
	public void draw(SpriteBatch batch) {
		if (visible) {
			String textToRender = editing == false? text: builder.toString();
			float textWidth = editing == false? titleBounds.width : textBounds.width;
			
			EditorAssets.droidSansFont.setColor(0.1f,
					0.1f, 0.1f, 1.0f);

			// The shadow goes first, one pixel right and down, and the white text is drawn over
			// it.
			EditorAssets.droidSansFont.draw(batch, textToRender, (Config.screenWidth - textWidth) / 2 + 1,
					Config.screenHeight - Config.titlePadding - 1);

			EditorAssets.droidSansFont.setColor(1.0f, 1.0f, 1.0f, 1.0f);
			EditorAssets.droidSansFont.draw(batch, textToRender, (Config.screenWidth - textWidth) / 2,
					Config.screenHeight - Config.titlePadding);
		}
	}

	void updateText() {
		// Example: "untitled", 16 by 16 at 100 gives "untitled  |  16 x 16  |  100%".
		fitText(fileName + "  |  " + width + " x " + height + "  |  " + zoom + "%");
	}

	public void setInfo(String fileName, Integer width, Integer height, Integer zoom) {
		if (fileName != null) { this.fileName = fileName; }
		if (width != null) { this.width = width; }
		if (height != null) { this.height = height; }
		if (zoom != null) { this.zoom = zoom; }

		updateText();
	}

	void fitText(String text) {
		this.text = text;
		titleBounds = EditorAssets.droidSansFont.getBounds(text);

		// With no dot, lastIndexOf gives -1, so suffix is the whole name and the else branch
		// clears it. "art.png" splits into "art" and "png", while ".png" stays whole with no
		// suffix.
		String suffix = fileName.substring(fileName.lastIndexOf(".") + 1);
		String baseName = fileName;
		if (suffix.length() > 0) {
			if (fileName.length() - suffix.length() - 1 > 0) {
				baseName = fileName.substring(0, fileName.length() - suffix.length() - 1);
			} else {
				baseName = fileName;
				suffix = "";
			}
		}

		// shorten the file name until the text fits the title bar
		while (titleBounds.width > Config.screenWidth - Config.titlePadding * 2
		&& !baseName.equals("")) {

			// Each pass drops two characters and adds "~", a net loss of one: "sprite" becomes
			// "spri~", then "spr~". A one-character base becomes empty, which ends the loop even
			// if the line is still too wide.
			if (baseName.length() >= 2) {
				baseName = baseName.substring(0, baseName.length() - 2) + "~";
			} else {
				baseName = "";
			}

			this.text = baseName + (suffix.length() > 0? "." : "") + suffix + "  |  " + width + " x " + height + "  |  " + zoom
					+ "%";
			titleBounds = EditorAssets.droidSansFont.getBounds(this.text);
		}
	}

	public void startEditing() {
		editing = true;
	}

	public void stopEditing() {
		editing = false;
	}

	public void setSelection(int downX, int downY, int upX, int upY) {
		// -1 for upX or upY keeps the previous end coordinate.
		if (upX == -1) {
			upX = endX;
		}
		if (upY == -1) {
			upY = endY;
		}
		// Rebuilds and remeasures only when some coordinate changed, so repeated identical calls
		// cost nothing.
		if (startX != downX || startY != downY || endX != upX || endY != upY) {
			startX = downX;
			startY = downY;
			endX = upX;
			endY = upY;
			builder.setLength(0);
			builder.append("(");
			builder.append(startX);
			builder.append(",");
			builder.append(startY);
			builder.append(")");
			
			// An endX of Integer.MIN_VALUE means there is no end point, so only the start is
			// shown.
			if (endX != Integer.MIN_VALUE) {
				builder.append(" -> ");
				builder.append("(");
				builder.append(endX);
				builder.append(",");
				builder.append(endY);
				builder.append(")");
				builder.append("  |  ");
				// Sizes count both ends: (2,3) to (5,1) prints "(2,3) -> (5,1)  |  4x3".
				builder.append(Math.abs(endX - startX) + 1);
				builder.append("x");
				builder.append(Math.abs(endY - startY) + 1);
			}
			
			textBounds = EditorAssets.droidSansFont.getBounds(builder);
		}
	}
}
