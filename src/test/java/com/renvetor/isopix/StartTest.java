/*
 * Checks the editor's state right after a normal start: canvas size, palette, ad placement,
 * welcome hint, how repeated hints are throttled, the options menu's items and how Exit behaves.
 * Each test starts the activity through TestSupport and reads the static EditorState and
 * PalettePanel; preferences are written before a start because they are read at startup.
 */
package com.renvetor.isopix;

import static org.junit.Assert.*;

import android.preference.PreferenceManager;
import android.view.Menu;

import com.google.ads.AdView;
import com.renvetor.isopix.ui.PalettePanel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startsOnBlankDefaultCanvasWithPaletteAdAndWelcomeHint() {
		IsoPixActivity activity = TestSupport.start();

		assertFalse(activity.isFinishing());
		// The free build installs the no-op pro features.
		assertTrue(IsoPixApplication.proFeatures instanceof com.renvetor.isopix.noop.NoOpFeatures);
		// 320 x 470 screen: the largest multiple of 16 that fits both sides
		assertEquals(320, EditorState.imageWidth);
		// The default canvas is square.
		assertEquals(320, EditorState.imageHeight);
		// A new canvas holds 0 at every pixel checked, here its middle.
		assertEquals(0, EditorState.canvas.image.getPixel(160, 160));
		assertEquals(18, PalettePanel.swatches.size);
		for (int k = 0; k < 18; k++) {
			// Of 18 slots only the first 6 are enabled, so k < 6 decides.
			assertEquals(k < 6, PalettePanel.swatches.get(k).enabled);
		}
		// Child 0 is the editor's view, where TestSupport sends touches, and child 1 is the ad.
		assertTrue(activity.rootLayout.getChildAt(1) instanceof AdView);
		assertEquals(activity.getString(StringIds.toast_welcome), ShadowToast.getTextOfLatestToast());
	}

	@Test
	@Config(qualifiers = "w800dp-h1200dp")
	public void defaultSizeIsAtMost512UnlessTheNewImageSizeIsStored() {
		TestSupport.start();
		// On an 800 x 1200 screen the size fitting the screen is capped at 512.
		assertEquals(512, EditorState.imageWidth);
		assertEquals(512, EditorState.imageHeight);

		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("new_image_width", 600).putInt("new_image_height", 40).commit();
		TestSupport.start();
		// A stored new-image size wins over the cap, even non-square as in 600 x 40.
		assertEquals(600, EditorState.imageWidth);
		assertEquals(40, EditorState.imageHeight);
	}

	@Test
	public void noWelcomeHintWhileHelpMessagesAreOff() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("is_show_help_message", false).commit();
		TestSupport.start();
		// Not a single toast appears, the welcome hint included.
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void theSameHintRepeatsOnlyAfterSixSecondsAndAnotherShowsAtOnce() {
		IsoPixActivity activity = TestSupport.start();
		TestSupport.tap(activity, TestSupport.swatch(1));
		long shownAt = activity.lastToastTime;
		// The first swatch tap shows the color-button hint and records when it showed.
		assertEquals(StringIds.toast_color_button, activity.lastToastId);

		TestSupport.tap(activity, TestSupport.swatch(2));
		// The same hint within six seconds is skipped, so the time stays unchanged.
		assertEquals(shownAt, activity.lastToastTime);

		// as if it was shown 7 seconds ago
		activity.lastToastTime -= 7000;
		TestSupport.tap(activity, TestSupport.swatch(3));
		// Seven seconds later the same hint shows again and the time moves forward.
		assertTrue(activity.lastToastTime >= shownAt);

		TestSupport.swatch(3).apply();
		// A different hint shows at once, even though one just showed.
		assertEquals(StringIds.toast_color_dropper, activity.lastToastId);
	}

	@Test
	public void optionsMenuHasItsItemsWithShowGridAndTheProSuffix() throws Exception {
		IsoPixActivity activity = TestSupport.start();
		Menu menu = TestSupport.optionsMenu(activity);

		// Six top-level items; the file item opens a submenu.
		assertEquals(6, menu.size());
		assertTrue(menu.findItem(ViewIds.file_menu_menu_item).hasSubMenu());
		// The grid starts hidden, so the item offers to show it.
		assertEquals("Show grid", menu.findItem(ViewIds.toggle_grid_menu_item).getTitle().toString());
		assertEquals("Change canvas size (Pro only)", menu.findItem(ViewIds.change_image_canvas_size_menu_item).getTitle().toString());
		assertEquals("Paste from another image (Pro only)", menu.findItem(ViewIds.paste_from_another_image_file).getTitle().toString());
		assertEquals("Save image", menu.findItem(ViewIds.save_menu_item).getTitle().toString());
	}

	@Test
	public void exitFinishesTheActivity() throws Exception {
		IsoPixActivity activity = TestSupport.start();
		TestSupport.select(activity, ViewIds.exit_menu_item);

		assertTrue(activity.isFinishing());
		// Exit both finishes the activity and flags the canvas.
		assertTrue(EditorState.canvas.exitRequested);
	}

	@Test
	public void exitWithoutCanvasIsReportedSilentlyAndStillFinishes() throws Exception {
		IsoPixActivity activity = TestSupport.start();
		Menu menu = TestSupport.optionsMenu(activity);
		// as before the engine has made its canvas
		EditorState.canvas = null;
		// The menu was fetched before the canvas was cleared, so the item is called directly; the
		// activity still finishes.
		menu.performIdentifierAction(ViewIds.exit_menu_item, 0);

		assertTrue(activity.isFinishing());
	}
}
