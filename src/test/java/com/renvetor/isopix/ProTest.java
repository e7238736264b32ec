/*
 * Drives the free build's pro gating through the UI under Robolectric: each pro-only menu item
 * opens a dialog whose positive button starts a VIEW intent for the pro listing, and a copy dialog
 * takes over when no activity can open it. The last two tests call the editor's resizeCanvas and
 * pasteImage directly and read the static EditorState afterwards. getPro is the shared step:
 * select the item, check the message, tap Get Pro, then idle so the result is recorded before the
 * caller looks.
 */
package com.renvetor.isopix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProTest {

	/**
	 * Both the started intent's data and the tail of the copy dialog's message must equal this
	 * link.
	 */
	static final String webListing = "http://market.android.com/details?id=com.renvetor.isopix.pro";

	/** Picks the pro item, checks the pro-only dialog and taps its Get Pro. */
	static void getPro(IsoPixActivity activity, int menuItem) throws Exception {
		TestSupport.select(activity, menuItem);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The message is the two summaries joined by a blank line, e.g. "A" and "B" give "A\n\nB".
		assertEquals(activity.getString(StringIds.pro_only_option_summary) + "\n\n" + activity.getString(StringIds.pro_upgrade_summary),
				shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling runs the click's posted work, so the started intent or the next dialog exists
		// when getPro returns.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void proItemsShowTheProOnlyDialogWhoseGetProOpensTheWebListing() throws Exception {
		IsoPixActivity activity = TestSupport.start();
		for (int item : new int[]{ViewIds.change_image_canvas_size_menu_item, ViewIds.paste_from_another_image_file}) {
			getPro(activity, item);
			Intent listing = TestSupport.nextStarted(activity);
			assertEquals(Intent.ACTION_VIEW, listing.getAction());
			assertEquals(webListing, listing.getDataString());
		}
		// nextStarted consumes intents, so null here proves each item started exactly one.
		assertNull(TestSupport.nextStarted(activity));
		// Still the 320 default width: the pro canvas-size item opened the dialog and changed
		// nothing.
		assertEquals(320, EditorState.imageWidth);
	}

	@Test
	public void whenNothingCanOpenTheListingItsLinkIsCopied() throws Exception {
		IsoPixActivity activity = TestSupport.start();
		// With activity checking on, an intent no activity resolves cannot be started, so Get Pro
		// ends in the copy dialog.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		getPro(activity, ViewIds.change_image_canvas_size_menu_item);

		AlertDialog copy = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(copy).getMessage().toString().endsWith("\n" + webListing));
		copy.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(webListing, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals(activity.getString(StringIds.link_cannot_be_opened_dialog_copy_done), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void resizeCanvasKeepsTheTopLeftPixelsCutsTheBottomAndExtendsTheRight() throws Exception {
		IsoPixActivity activity = TestSupport.start();
		// Paints two pixels; (9, 4) sits on row 4, the last row kept when the height drops to 5.
		TestSupport.tapPixel(activity, 0, 0);
		TestSupport.tapPixel(activity, 9, 4);
		int color = EditorState.canvas.image.getPixel(0, 0);

		// Width 320 becomes 400 and height 320 becomes 5, so x 320 to 399 is new and rows 5 onward
		// are cut.
		EditorState.editor.resizeCanvas(400, 5);
		assertEquals(400, EditorState.imageWidth);
		assertEquals(5, EditorState.imageHeight);
		assertEquals(color, EditorState.canvas.image.getPixel(0, 0));
		assertEquals(color, EditorState.canvas.image.getPixel(9, 4));
		// A pixel in the added strip stays 0.
		assertEquals(0, EditorState.canvas.image.getPixel(399, 4));
		assertTrue(TestSupport.infoText().contains("|  400 x 5  |"));
	}

	@Test
	public void pastedImageIsPlacedByTheNextTapAndKeptWhenMultiplePasteIsOn() throws Exception {
		// A 2 x 1 opaque PNG in mounted storage; its bytes are passed on as they are.
		File png = TestSupport.writePng(new File(TestSupport.storage(), "red.png"), 2, 1, 0xFFFF0000, 0xFFFF0000);
		byte[] bytes = java.nio.file.Files.readAllBytes(png.toPath());
		IsoPixActivity activity = TestSupport.start();

		// pasteImage only arms the paste: nothing lands until the next tap picks its place.
		activity.pasteTarget.pasteImage(bytes, 2, 1);
		TestSupport.tapPixel(activity, 5, 5);
		// The pixel right of the tap holds the pasted color, so the 2-pixel-wide paste covered it.
		assertEquals(0xFF0000FF, EditorState.canvas.image.getPixel(6, 5));
		TestSupport.tapPixel(activity, 50, 50);
		// With multiple paste off, the first tap used the paste up, so the pixel beside the second
		// tap stays 0.
		assertEquals(0, EditorState.canvas.image.getPixel(51, 50));

		// commit writes synchronously, and the flag is read on start, hence the restart.
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("is_enable_multiple_paste", true).commit();
		activity = TestSupport.start();
		activity.pasteTarget.pasteImage(bytes, 2, 1);
		TestSupport.tapPixel(activity, 5, 5);
		TestSupport.tapPixel(activity, 50, 50);
		// With the flag on, the same paste is placed again by the second tap.
		assertEquals(0xFF0000FF, EditorState.canvas.image.getPixel(51, 50));
	}
}
