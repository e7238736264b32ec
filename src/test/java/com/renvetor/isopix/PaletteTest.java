/*
 * Robolectric tests of the color swatches: saving and loading a palette as PNG, the default
 * palette setting, setting a swatch with its chooser or its dropper, and parsing of the stored
 * palette string. Swatch colors are RGBA8888 ints, so checks against decoded bitmaps move the
 * alpha byte to the top. Helpers open a swatch's hint panel and tap its upper half to pick a
 * color.
 */
package com.renvetor.isopix;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;

import com.renvetor.common.ImageFileBrowserActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaletteTest {

	/**
	 * The six starting swatch colors in RGBA8888, in swatch order.
	 */
	static final int[] defaultColors = {0x757575FF, 0x2196F3FF, 0x9C27B0FF, 0xF44336FF, 0xFFEB3BFF, 0x4CAF50FF};

	/**
	 * Default shared preferences, written before an activity starts so that it reads them.
	 */
	static SharedPreferences preferences() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	/** Taps the swatch until its chooser and dropper show: a tap on the selected swatch shows them. */
	static void tapTwice(IsoPixActivity activity, int index) {
		TestSupport.tap(activity, TestSupport.swatch(index));
		// A second tap is needed only when the first tap just selected the swatch.
		if (!EditorState.hintPanel.shown) {
			TestSupport.tap(activity, TestSupport.swatch(index));
		}
		assertTrue(EditorState.hintPanel.shown);
		assertTrue(EditorState.hintLabel.shown);
	}

	/** Picks the swatch's color with its chooser, the panel's upper half. */
	static void choose(IsoPixActivity activity, int index, int rgb) {
		tapTwice(activity, index);
		// An offset of one and a half swatch sizes lands in the upper square of the
		// two-swatch-high panel, the chooser, since the panel splits at one swatch width.
		TestSupport.tapAbove(activity, EditorState.hintPanel, Config.swatchSize * 3 / 2);
		assertFalse(EditorState.hintPanel.shown);
		TestSupport.pickColor(rgb);
	}

	@Test
	public void savedPaletteIsASixByOnePngOfTheSwatches() throws Exception {
		File storage = TestSupport.storage();
		IsoPixActivity activity = TestSupport.start();
		TestSupport.select(activity, ViewIds.save_color_palette_menu_item);
		ImageFileBrowserActivity browser = TestSupport.browser(activity).get();
		TestSupport.saveAs(browser, "colors");
		TestSupport.returnResult(activity, browser);

		Bitmap palette = TestSupport.readPng(new File(storage, "colors.png"));
		assertEquals(6, palette.getWidth());
		assertEquals(1, palette.getHeight());
		for (int k = 0; k < 6; k++) {
			// The bitmap is ARGB: shifting right by 8 drops the alpha and 0xFF000000 puts it back
			// on top, so 0x2196F3FF becomes 0xFF2196F3.
			assertEquals(defaultColors[k] >>> 8 | 0xFF000000, palette.getPixel(k, 0));
		}
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Color palette saved: "));
	}

	@Test
	public void loadedPaletteTakesTheImagesColorsInOrderAndIsKept() throws Exception {
		File storage = TestSupport.storage();
		// Four pixels hold three distinct colors with 0xFF102030 repeated, so the palette takes
		// each color once, in order of first appearance, and swatches 3 to 5 keep their defaults.
		File image = TestSupport.writePng(new File(storage, "three.png"), 2, 2, 0xFF102030, 0xFFA0B0C0, 0xFF102030, 0xFF405060);
		ActivityController<IsoPixActivity> controller = TestSupport.startController();
		IsoPixActivity activity = controller.get();
		TestSupport.select(activity, ViewIds.load_color_palette_menu_item);
		ImageFileBrowserActivity browser = TestSupport.browser(activity).get();
		TestSupport.clickEntry(browser, image);
		TestSupport.returnResult(activity, browser);

		int[] expected = {0x102030FF, 0xA0B0C0FF, 0x405060FF, defaultColors[3], defaultColors[4], defaultColors[5]};
		// Destroying the activity and starting a new one shows the loaded palette was stored, not
		// only held in memory.
		controller.pause().stop().destroy();
		TestSupport.start();
		for (int k = 0; k < 6; k++) {
			assertEquals(expected[k], EditorState.palette.getColor(k));
		}
	}

	@Test
	public void defaultPaletteIsLoadedByTheNextNewImageUntilUnset() throws Exception {
		IsoPixActivity activity = TestSupport.start();
		TestSupport.select(activity, ViewIds.set_default_color_palette_menu_item);
		ShadowDialog.getLatestDialog().findViewById(ViewIds.use_current_palette_as_the_default_palette_button).performClick();
		assertEquals(activity.getString(StringIds.toast_default_palette_set), ShadowToast.getTextOfLatestToast());

		// Swatch 0 is changed to black after the default is set, so the new image must bring back
		// the saved gray.
		choose(activity, 0, 0x000000);
		TestSupport.select(activity, ViewIds.new_menu_item);
		ShadowDialog.getLatestDialog().findViewById(ViewIds.ok_button).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(defaultColors[0], EditorState.palette.getColor(0));

		TestSupport.select(activity, ViewIds.set_default_color_palette_menu_item);
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(ViewIds.do_not_use_a_default_palette_button).performClick();
		assertEquals(activity.getString(StringIds.toast_default_palette_unset), ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isShowing());
		choose(activity, 0, 0x000000);
		TestSupport.select(activity, ViewIds.new_menu_item);
		ShadowDialog.getLatestDialog().findViewById(ViewIds.ok_button).performClick();
		ShadowLooper.idleMainLooper();
		// With the default unset, the new image keeps black in swatch 0.
		assertEquals(0x000000FF, EditorState.palette.getColor(0));
	}

	@Test
	public void swatchTakesTheColorPickedWithItsChooser() throws Exception {
		IsoPixActivity activity = TestSupport.start();
		choose(activity, 2, 0x336699);

		assertEquals(0x336699FF, EditorState.palette.getColor(2));
		// the selected swatch is the drawing color
		assertEquals(0x336699FF, com.badlogic.gdx.graphics.Color.rgba8888(EditorState.canvas.red, EditorState.canvas.green, EditorState.canvas.blue, 1f));
	}

	@Test
	public void swatchTakesTheColorOfThePixelTappedWithItsDropper() throws Exception {
		IsoPixActivity activity = TestSupport.start();
		TestSupport.tap(activity, TestSupport.swatch(1));
		// A tap on an unselected swatch selects it and shows the color button toast.
		assertEquals(activity.getString(StringIds.toast_color_button), ShadowToast.getTextOfLatestToast());
		// Paints pixel (7,7) in swatch 1's blue so the dropper has a color to take.
		TestSupport.tapPixel(activity, 7, 7);
		tapTwice(activity, 4);
		// Half a swatch size lands in the lower square, the dropper, which arms swatch 4.
		TestSupport.tapAbove(activity, EditorState.hintPanel, Config.swatchSize / 2);
		assertTrue(TestSupport.swatch(4).ready);
		assertEquals(activity.getString(StringIds.toast_color_dropper), ShadowToast.getTextOfLatestToast());

		TestSupport.tapPixel(activity, 7, 7);
		assertEquals(defaultColors[1], EditorState.palette.getColor(4));
		assertFalse(TestSupport.swatch(4).ready);
		// the dropper is used up: the next tap paints
		TestSupport.tapPixel(activity, 8, 8);
		assertEquals(defaultColors[1], EditorState.canvas.image.getPixel(8, 8));
	}

	@Test
	public void storedPalettesAreClampedAndShortOrBadValuesStopLoading() {
		// A count of 30 followed by thirty values gives at least eighteen swatches, and swatch 17
		// reads the stored 255 unchanged.
		preferences().edit().putString("color_buttons_colors", "30," + "255,".repeat(29) + "255").commit();
		TestSupport.start();
		assertEquals(255, EditorState.palette.getColor(17));

		// fewer colors than the count says: none is applied
		preferences().edit().putString("color_buttons_colors", "6,65535,65535").commit();
		TestSupport.start();
		assertEquals(defaultColors[0], EditorState.palette.getColor(0));

		// a bad number stops at that entry, the colors before it stay
		preferences().edit().putString("color_buttons_colors", "3,65535,x,65535").commit();
		TestSupport.start();
		// The entry before x is applied; those from x on keep their defaults.
		assertEquals(65535, EditorState.palette.getColor(0));
		assertEquals(defaultColors[1], EditorState.palette.getColor(1));
		assertEquals(defaultColors[2], EditorState.palette.getColor(2));
	}
}
