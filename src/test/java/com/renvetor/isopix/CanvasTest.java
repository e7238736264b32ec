/*
 * Robolectric tests of the canvas and the controls around it, each starting a fresh activity
 * through the test helpers and checking the shared EditorState afterwards. They cover painting by
 * drag, the grid toggle and its toast, zoom limits and the default zoom setting, move mode, the
 * menu and back buttons, button visibility set by preferences, and shortening of the info bar.
 * Some touches are fed as raw motion events at the screen points the helpers give for image
 * pixels, and results are read straight from the canvas image.
 */
package com.renvetor.isopix;

import static org.junit.Assert.*;

import android.preference.PreferenceManager;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CanvasTest {

	/**
	 * Returns the canvas image's pixel in RGBA8888 order, as the 0x4CAF50FF checks show; an
	 * unpainted pixel reads 0.
	 */
	static int pixel(int x, int y) {
		return EditorState.canvas.image.getPixel(x, y);
	}

	@Test
	public void aDragPaintsThePixelsUnderItInTheSelectedColor() {
		IsoPixActivity activity = TestSupport.start();
		// Swatch 5 holds 0x4CAF50FF among PaletteTest's default colors, the value asserted below.
		TestSupport.tap(activity, TestSupport.swatch(5));
		// Two zoom-in taps reach 300%, as the zoom test shows, so neighbouring image pixels map to
		// distinct screen points.
		TestSupport.tap(activity, EditorState.zoomInButton);
		TestSupport.tap(activity, EditorState.zoomInButton);
		// The drag jumps two pixels along row 160; both ends end up painted while pixel 159
		// between them stays 0, so each touch point paints only the pixel under it.
		int[] from = TestSupport.screenOf(158, 160);
		int[] to = TestSupport.screenOf(160, 160);
		TestSupport.touch(activity, MotionEvent.ACTION_DOWN, from[0], from[1]);
		TestSupport.touch(activity, MotionEvent.ACTION_MOVE, to[0], to[1]);
		TestSupport.touch(activity, MotionEvent.ACTION_UP, to[0], to[1]);

		assertEquals(0x4CAF50FF, pixel(158, 160));
		assertEquals(0x4CAF50FF, pixel(160, 160));
		assertEquals(0, pixel(159, 160));
		assertEquals(0, pixel(158, 161));
	}

	@Test
	public void gridItemTogglesTheGridWithTheZoomedOnlyToastWhereItApplies() throws Exception {
		IsoPixActivity activity = TestSupport.start();
		String zoomedOnly = activity.getString(StringIds.toast_grid_visible_only_when_zoomed);
		// The first selection turns the grid on at the starting zoom of 100%, which shows the
		// zoomed-only toast, and the menu title flips to Hide grid.
		TestSupport.select(activity, ViewIds.toggle_grid_menu_item);
		assertTrue(EditorState.canvas.gridEnabled);
		assertEquals(zoomedOnly, ShadowToast.getTextOfLatestToast());
		assertEquals("Hide grid", TestSupport.optionsMenu(activity).findItem(ViewIds.toggle_grid_menu_item).getTitle().toString());

		TestSupport.select(activity, ViewIds.toggle_grid_menu_item);
		assertFalse(EditorState.canvas.gridEnabled);
		assertEquals("Show grid", TestSupport.optionsMenu(activity).findItem(ViewIds.toggle_grid_menu_item).getTitle().toString());

		// with help messages off, the toast shows only below zoom 4
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("is_show_help_message", false).commit();
		// Restarting makes the activity read the preference just written.
		activity = TestSupport.start();
		// Three taps from zoom 1 reach zoom 4, where no toast is expected.
		for (int k = 0; k < 3; k++) {
			TestSupport.tap(activity, EditorState.zoomInButton);
		}
		// Clearing the toasts makes the count cover only the toggle below.
		ShadowToast.reset();
		TestSupport.select(activity, ViewIds.toggle_grid_menu_item);
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void zoomButtonsChangeTheZoomFrom1To16AndTheInfoBarFollows() throws Exception {
		IsoPixActivity activity = TestSupport.start();
		// A fresh canvas starts at 100%; each tap adds one step, so two taps give 300%.
		assertTrue(TestSupport.infoText().endsWith("|  100%"));
		TestSupport.tap(activity, EditorState.zoomInButton);
		TestSupport.tap(activity, EditorState.zoomInButton);
		assertTrue(TestSupport.infoText().endsWith("|  300%"));

		// Twenty taps each way go past both ends, proving the zoom stops at 16 and at 1.
		for (int k = 0; k < 20; k++) {
			TestSupport.tap(activity, EditorState.zoomInButton);
		}
		assertEquals(16, EditorState.canvas.zoom);
		for (int k = 0; k < 20; k++) {
			TestSupport.tap(activity, EditorState.zoomOutButton);
		}
		assertEquals(1, EditorState.canvas.zoom);

		// the default zoom setting is a percentage: 250 gives 2, and it is kept within 100 to 1600
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("default_zoom_level", 250).commit();
		assertEquals(2, activity.getDefaultZoomLevel());
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("default_zoom_level", 2000).commit();
		// 2000 percent is above the cap, so both the setting and the canvas of a newly started
		// activity end at 16.
		assertEquals(16, TestSupport.start().getDefaultZoomLevel());
		assertEquals(16, EditorState.canvas.zoom);
	}

	@Test
	public void moveModeMakesADragMoveTheImageInsteadOfPainting() {
		IsoPixActivity activity = TestSupport.start();
		TestSupport.tap(activity, EditorState.moveButton);
		assertEquals(activity.getString(StringIds.toast_move_button), ShadowToast.getTextOfLatestToast());
		int[] start = TestSupport.screenOf(100, 100);
		TestSupport.touch(activity, MotionEvent.ACTION_DOWN, start[0], start[1]);
		// The drag moves 30 along x and 10 along y; offsetX ends at 30 and offsetY drops from 75
		// to 65, so the y offset runs opposite to the touch's y.
		TestSupport.touch(activity, MotionEvent.ACTION_MOVE, start[0] + 30, start[1] + 10);
		TestSupport.touch(activity, MotionEvent.ACTION_UP, start[0] + 30, start[1] + 10);

		assertEquals(30, EditorState.canvas.offsetX);
		assertEquals(75 - 10, EditorState.canvas.offsetY);
		// The pixel where the drag began stays unpainted.
		assertEquals(0, pixel(100, 100));

		// A second tap on the move button leaves move mode, so a tap on the same pixel now paints
		// it.
		TestSupport.tap(activity, EditorState.moveButton);
		TestSupport.tapPixel(activity, 100, 100);
		assertNotEquals(0, pixel(100, 100));
	}

	@Test
	public void menuButtonOpensTheOptionsMenuAndBackCancelsWhatIsPending() throws Exception {
		IsoPixActivity activity = TestSupport.start();
		TestSupport.tap(activity, EditorState.menuButton);
		assertNotNull(TestSupport.optionsMenu(activity).findItem(ViewIds.exit_menu_item));

		// Three pending states are set up: a 2x2 paste waiting to be placed, swatch 0 armed as a
		// dropper by apply(), and the hint panel shown; one back tap must clear all of them.
		EditorState.canvas.pasteImage(com.renvetor.isopix.ui.PixmapEncoder.encode(new com.badlogic.gdx.graphics.Pixmap(2, 2, com.badlogic.gdx.graphics.Pixmap.Format.RGBA8888)), 2, 2);
		TestSupport.swatch(0).apply();
		PaletteTest.tapTwice(activity, 0);
		TestSupport.tap(activity, EditorState.backButton);
		assertNull(EditorState.canvas.pendingPaste);
		assertFalse(TestSupport.swatch(0).ready);
		assertFalse(EditorState.hintPanel.shown);
	}

	@Test
	public void settingsShowOrHideTheButtonsOnResume() {
		ActivityController<IsoPixActivity> controller = TestSupport.startController();
		assertTrue(EditorState.zoomInButton.shown);
		assertTrue(EditorState.menuButton.shown);

		// The preferences change while the activity is paused and the buttons are checked after
		// resume; idling the main looper lets posted work run first.
		controller.pause();
		PreferenceManager.getDefaultSharedPreferences(controller.get()).edit()
				.putBoolean("is_show_move_zoom_buttons", false).putBoolean("is_show_menu_back_buttons", false).commit();
		controller.resume();
		ShadowLooper.idleMainLooper();
		assertFalse(EditorState.moveButton.shown);
		assertFalse(EditorState.zoomInButton.shown);
		assertFalse(EditorState.zoomOutButton.shown);
		assertFalse(EditorState.menuButton.shown);
		assertFalse(EditorState.backButton.shown);

		// a hidden button takes no touch: the canvas under it is painted
		TestSupport.tap(controller.get(), EditorState.zoomInButton);
		// The zoom stays at 1, so the tap passed through the hidden button to the canvas.
		assertEquals(1, EditorState.canvas.zoom);
	}

	@Test
	public void infoBarShortensALongFileNameToFitTheScreen() throws Exception {
		TestSupport.start();
		// Only the file name is given, yet the text still shows the 320 x 320 size and 100% zoom.
		EditorState.infoBar.setInfo("a_very_long_file_name_for_a_small_screen_indeed.png", null, null, null);
		String text = TestSupport.infoText();
		// The name keeps its start and its .png extension with the middle replaced by a tilde, and
		// the drawn width must fit the screen minus the title padding on both sides.
		assertTrue(text, text.matches("a_very\\w*~\\.png  \\|  320 x 320  \\|  100%"));
		assertTrue(EditorAssets.droidSansFont.getBounds(text).width <= Config.screenWidth - Config.titlePadding * 2);
	}
}
