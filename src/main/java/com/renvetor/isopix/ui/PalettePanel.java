/*
 * Holds 18 swatches in a static list that ColorSwatch also uses, laid out in three columns of six.
 * Indices 0-5 sit two swatch widths right of x, 6-11 one width right, and 12-17 at x, with each
 * column running from five swatch heights above y down to y. Only the first visibleCount swatches
 * receive touch queries, while update and draw visit all of them and disabled ones draw nothing.
 * Colors go in and out as RGBA8888 ints, and selection is kept in each swatch's flag together with
 * ColorSwatch.selectedIndex.
 */
package com.renvetor.isopix.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.renvetor.isopix.Config;
import com.renvetor.isopix.EditorState;
import com.renvetor.isopix.PaletteSaver;
import com.renvetor.isopix.Settings;

import java.io.IOException;

/**
 * A panel for all the color swatches
 */
public class PalettePanel extends Widget implements PaletteSaver {

	final float[] backgroundColor = { 0.26f, 0.26f, 0.26f };
	Mesh background;
	/**
	 * Static, so building another panel replaces the list that deselectAll and every other static
	 * use refer to.
	 */
	public static Array<ColorSwatch> swatches;
	/**
	 * How many swatches, counted from index 0, touch queries check; setSwatchMode sets it.
	 */
	public int visibleCount;
	
	
	/**
	 * Panel x at construction; setSwatchMode derives boundsX from it, so repeated mode switches do
	 * not drift.
	 */
	private int originX;

	public PalettePanel(int x, int y, int w, int h) {
		super(x, y, w, h);
		originX = x;

		background = new Mesh(true,
				4, 0, new VertexAttribute(0,
						3, "a_position"));

		background.setVertices(new float[] {
				x, y, 0, x + w, y, 0, x, y + h,
				0, x + w, y + h, 0 });

		swatches = new Array<ColorSwatch>();

		// make 18 color swatches!
		swatches.add(new ColorSwatch(x + Config.swatchSize
				* (1 + 1), y + Config.swatchSize * 5,
				Config.swatchSize, Config.swatchSize, 0, 0.45882353f, 0.45882353f, 0.45882353f));
		swatches.add(new ColorSwatch(x + Config.swatchSize
				* (1 + 1), y + Config.swatchSize * 4,
				Config.swatchSize, Config.swatchSize, 1, 0.12941177f, 0.5882353f, 0.9529412f));
		swatches.add(new ColorSwatch(x + Config.swatchSize
				* (1 + 1), y + Config.swatchSize * 3,
				Config.swatchSize, Config.swatchSize, 2, 0.6117647f, 0.15294118f, 0.6901961f));
		swatches.add(new ColorSwatch(x + Config.swatchSize
				* (1 + 1), y + Config.swatchSize * 2,
				Config.swatchSize, Config.swatchSize, 3, 0.95686275f, 0.2627451f, 0.21176471f));
		swatches.add(new ColorSwatch(x + Config.swatchSize
				* (1 + 1), y + Config.swatchSize * 1,
				Config.swatchSize, Config.swatchSize, 4, 1.0f, 0.92156863f, 0.23137255f));
		swatches.add(new ColorSwatch(x + Config.swatchSize
				* (1 + 1), y + Config.swatchSize * 0,
				Config.swatchSize, Config.swatchSize, 5, 0.29803923f, 0.6862745f, 0.3137255f));

		// Middle column: each channel is lower than in the same row of the right column, and lower
		// again in the left column.
		swatches.add(new ColorSwatch(x + Config.swatchSize
				* (1 + 0), y + Config.swatchSize * 5,
				Config.swatchSize, Config.swatchSize, 6, 0.32957748f, 0.32957748f, 0.32957748f));
		swatches.add(new ColorSwatch(x + Config.swatchSize
				* (1 + 0), y + Config.swatchSize * 4,
				Config.swatchSize, Config.swatchSize, 7, 0.09295775f, 0.4225352f, 0.6845071f));
		swatches.add(new ColorSwatch(x + Config.swatchSize
				* (1 + 0), y + Config.swatchSize * 3,
				Config.swatchSize, Config.swatchSize, 8, 0.4394366f, 0.10985915f, 0.49577466f));
		swatches.add(new ColorSwatch(x + Config.swatchSize
				* (1 + 0), y + Config.swatchSize * 2,
				Config.swatchSize, Config.swatchSize, 9, 0.6873239f, 0.1887324f, 0.15211268f));
		swatches.add(new ColorSwatch(x + Config.swatchSize
				* (1 + 0), y + Config.swatchSize * 1,
				Config.swatchSize, Config.swatchSize, 10, 0.7183099f, 0.6619718f, 0.16619718f));
		swatches.add(new ColorSwatch(x + Config.swatchSize
				* (1 + 0), y + Config.swatchSize * 0,
				Config.swatchSize, Config.swatchSize, 11, 0.2140845f, 0.49295774f, 0.22535211f));

		swatches.add(new ColorSwatch(x, y + Config.swatchSize
				* 5, Config.swatchSize, Config.swatchSize, 12, 0.25714287f, 0.25714287f, 0.25714287f));
		swatches.add(new ColorSwatch(x, y + Config.swatchSize
				* 4, Config.swatchSize, Config.swatchSize, 13, 0.072527476f, 0.32967034f, 0.53406596f));
		swatches.add(new ColorSwatch(x, y + Config.swatchSize
				* 3, Config.swatchSize, Config.swatchSize, 14, 0.34285715f, 0.08571429f, 0.3868132f));
		swatches.add(new ColorSwatch(x, y + Config.swatchSize
				* 2, Config.swatchSize, Config.swatchSize, 15, 0.53626376f, 0.14725275f, 0.11868132f));
		swatches.add(new ColorSwatch(x, y + Config.swatchSize
				* 1, Config.swatchSize, Config.swatchSize, 16, 0.5604396f, 0.51648355f, 0.12967034f));
		swatches.add(new ColorSwatch(x, y + Config.swatchSize
				* 0, Config.swatchSize, Config.swatchSize, 17, 0.16703297f, 0.3846154f, 0.17582418f));

		// Only the flag is set here, so the canvas color and selectedIndex stay unchanged until
		// select() runs.
		swatches.get(0).selected = true;

		// Must run after all 18 swatches exist, because setSwatchMode indexes up to 17.
		setSwatchMode(Settings.app.shouldShow18ColorPaletteSlots() ? 18 : 6);
	}

	@Override
	public void update() {
		for (int i = 0; i < PalettePanel.swatches.size; i++) {
			PalettePanel.swatches.get(i).update();
		}
	}

	@Override
	public void draw(SpriteBatch batch) {
		for (int i = 0; i < PalettePanel.swatches.size; i++) {
			PalettePanel.swatches.get(i).draw(batch);
		}
	}

	@Override
	public boolean isTouchDown(int screenX, int screenY) {
		boolean down = false;
		// Indices from visibleCount up are never tested, and the loop stops at the first hit.
		for (int i = 0; i < visibleCount; i++) {
			if (PalettePanel.swatches.get(i).isTouchDown(
					screenX, screenY)) {
				down = true;
				break;
			}
		}
		return down;
	}

	@Override
	public boolean isTouchUp(int screenX, int screenY) {
		boolean up = false;
		for (int i = 0; i < visibleCount; i++) {
			if (PalettePanel.swatches.get(i).isTouchUp(
					screenX, screenY)) {
				up = true;
				break;
			}
		}
		return up;
	}

	@Override
	public boolean handleTouch(int screenX, int screenY, boolean dragged) {
		boolean active = false;
		// Unlike the two checks above, every visible swatch gets the event with no early exit, and
		// the result is true if any of them handled it.
		for (int i = 0; i < visibleCount; i++) {
			if (PalettePanel.swatches.get(i).handleTouch(
					screenX, screenY, dragged)) {
				active = true;
			}
		}

		return active;
	}

	public static void deselectAll() {
		for (int i = 0; i < PalettePanel.swatches.size; i++) {
			PalettePanel.swatches.get(i).selected = false;
		}
	}

	public int getCount() {
		return PalettePanel.swatches.size;
	}

	/**
	 * Packs the fill with full alpha; fill 0.2, 0.4, 0.6 gives 0x336699FF.
	 */
	public int getColor(int i) {
		return Color.rgba8888(PalettePanel.swatches
				.get(i).fillColor[0],
				PalettePanel.swatches.get(i).fillColor[1],
				PalettePanel.swatches.get(i).fillColor[2], 1.0f);
	}

	/**
	 * Expects RGBA8888 and drops the alpha. If this swatch is selected, the new fill reaches the
	 * canvas at once.
	 */
	public void setColor(int i, int gdxColor) {
		Color color = new Color();
		Color.rgba8888ToColor(color, gdxColor);
		PalettePanel.swatches.get(i).fillColor[0] = color.r;
		PalettePanel.swatches.get(i).fillColor[1] = color.g;
		PalettePanel.swatches.get(i).fillColor[2] = color.b;

		if (PalettePanel.swatches.get(i).selected) {
			PalettePanel.swatches.get(i).select();
		}
	}

	/**
	 * Falls back to swatch 0 when no flag is set.
	 */
	public ColorSwatch getSelected() {
		for (int i = 0; i < PalettePanel.swatches.size; i++) {
			if (PalettePanel.swatches.get(i).selected) {
				return PalettePanel.swatches.get(i);
			}
		}

		return PalettePanel.swatches.get(0);
	}

	/**
	 * Re-pushes the fill of each flagged swatch to the canvas, for example after its color
	 * changed.
	 */
	public void refreshSelection() {
		for (int i = 0; i < PalettePanel.swatches.size; i++) {
			if (PalettePanel.swatches.get(i).selected) {
				PalettePanel.swatches.get(i).select();
			}
		}
	}

	/**
	 * Rebuilds the flags from the static selectedIndex, so exactly that index ends selected and
	 * its color is pushed.
	 */
	public void selectCurrent() {
		for (int i = 0; i < PalettePanel.swatches.size; i++) {
			if (i == ColorSwatch.selectedIndex) {
				PalettePanel.swatches.get(i).select();
			} else {
				PalettePanel.swatches.get(i).selected = false;
			}
		}
	}

	/**
	 * Places the label one swatch width and the panel two widths left of the current boundsX,
	 * level with swatch i, so the position depends on the mode set last.
	 */
	public void showHints(int i) {
		ColorSwatch cs = PalettePanel.swatches.get(i);
		EditorState.hintLabel.moveTo(boundsX
				- Config.swatchSize, cs.boundsY);
		EditorState.hintPanel
		.moveTo(
				boundsX
				- Config.swatchSize * 2,
				cs.boundsY);
		EditorState.hintLabel.show();
		EditorState.hintPanel.show();
	}

	/**
	 * Checks only hintPanel.shown, then hides the label and the panel together.
	 */
	public void hideHints() {
		if (EditorState.hintPanel.shown) {
			EditorState.hintLabel.hide();
			EditorState.hintPanel.hide();
		}
	}

	/**
	 * Any count other than 18 is handled as 6 slots. Without pro, 18 keeps visibleCount at 18 but
	 * enables only six swatches in one column. Example: swatchSize 40 and originX 10 give boundsX
	 * 90 and width 40 for one column, or boundsX 10 and width 120 for all 18.
	 */
	public void setSwatchMode(int nSwatches) {
		visibleCount = nSwatches;

		if (visibleCount == 18) {
			if (!Settings.app.isProEnabled()) {
				// show 6 available swatches only.

				for (int i = 0; i < 6; i++) {
					PalettePanel.swatches.get(i).enabled = true;
				}
				for (int i = 6; i < 18; i++) {
					PalettePanel.swatches.get(i).enabled = false;
				}

				// (6 x 1)
				boundsX = originX
						+ Config.swatchSize * 2;
				boundsWidth = Config.swatchSize;
			} else {
				// show all 18 swatches
				for (int i = 0; i < 6; i++) {
					PalettePanel.swatches.get(i).enabled = true;
				}
				for (int i = 6; i < 18; i++) {
					PalettePanel.swatches.get(i).enabled = true;
				}

				// (6 x 3)
				boundsX = originX;
				boundsWidth = Config.swatchSize * 3;
			}
		} else {
			// show only 6 available swatches

			for (int i = 0; i < 6; i++) {
				PalettePanel.swatches.get(i).enabled = true;
			}
			for (int i = 6; i < 18; i++) {
				PalettePanel.swatches.get(i).enabled = false;
			}

			// (6 x 1)
			boundsX = originX
					+ Config.swatchSize * 2;
			boundsWidth = Config.swatchSize;
		}
	}

	/**
	 * Writes a 6-wide image, three rows with pro and one without. Swatch i goes to pixel (i % 6, i
	 * / 6), so swatch 7 lands at (1, 1).
	 */
	@Override
	public void exportPalette(String name) {

		byte[] bytes = null;
		try {
			Pixmap pixmap = new Pixmap(
					6, Settings.app.isProEnabled() ? 3 : 1,
					Pixmap.Format.RGBA8888);

			if (Settings.app.isProEnabled()) {
				for (int i = 0; i < 18; i++) {
					pixmap.drawPixel(i % 6, i / 6, getColor(i));
				}
			} else {
				for (int i = 0; i < 6; i++) {
					pixmap.drawPixel(i % 6, i / 6, getColor(i));
				}
			}

			bytes = PixmapEncoder.encode(pixmap);
			pixmap.dispose();
		} catch (IOException e) {
			e.printStackTrace();
		}

		Settings.app.saveBytesToFile(bytes, name, true);
	}
}
