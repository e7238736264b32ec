/*
 * Robolectric tests of the new-image and change-background dialogs: size fields, color choice, the
 * transparency box, rejection of a bad size, and the values the next dialog offers. Helpers open a
 * dialog from a menu item, type into its fields, click its buttons with the main looper idled
 * afterwards, and save the canvas to read it back as a bitmap.
 */
package com.renvetor.isopix;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.EditText;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewImageTest {

	/**
	 * Returns the latest dialog, which is the one the menu item just opened.
	 */
	static Dialog openDialog(IsoPixActivity activity, int menuItem) throws Exception {
		TestSupport.select(activity, menuItem);
		return ShadowDialog.getLatestDialog();
	}

	static void type(Dialog dialog, int id, String text) {
		((EditText) dialog.findViewById(id)).setText(text);
	}

	/**
	 * Idling the main looper lets work posted by the click run before the caller checks the
	 * result.
	 */
	static void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Saves through the activity's image saver to a fixed file and decodes it, so pixels come back
	 * in ARGB order.
	 */
	static Bitmap saved(IsoPixActivity activity) throws Exception {
		File file = new File(TestSupport.storage(), "saved.png");
		activity.imageSaver.saveImage(file.getPath());
		return TestSupport.readPng(file);
	}

	@Test
	public void newImageHasTheSizeAndPickedColorWhichTheNextDialogOffers() throws Exception {
		IsoPixActivity activity = TestSupport.start();
		Dialog dialog = openDialog(activity, ViewIds.new_menu_item);
		type(dialog, ViewIds.width_edit_text, "40");
		type(dialog, ViewIds.height_edit_text, "24");
		click(dialog, ViewIds.change_color_button);
		// 0x12C87D picked as RGB shows as opaque 0xFF12C87D in the color preview.
		TestSupport.pickColor(0x12C87D);
		assertEquals(0xFF12C87D, ((ColorDrawable) dialog.findViewById(ViewIds.background_color_image_view).getBackground()).getColor());
		click(dialog, ViewIds.ok_button);

		assertFalse(dialog.isShowing());
		assertEquals(40, EditorState.imageWidth);
		assertEquals(24, EditorState.imageHeight);
		Bitmap bitmap = saved(activity);
		assertEquals(40, bitmap.getWidth());
		// (39, 23) is the last pixel of a 40 x 24 image, so the fill reaches the far corner.
		assertEquals(0xFF12C87D, bitmap.getPixel(39, 23));
		// A new image resets the remembered file name to untitled.png.
		assertEquals("untitled.png", PreferenceManager.getDefaultSharedPreferences(activity).getString("last_used_filename", ""));

		Dialog next = openDialog(activity, ViewIds.new_menu_item);
		assertEquals("40", ((EditText) next.findViewById(ViewIds.width_edit_text)).getText().toString());
		assertEquals("24", ((EditText) next.findViewById(ViewIds.height_edit_text)).getText().toString());
		assertEquals(0xFF12C87D, ((ColorDrawable) next.findViewById(ViewIds.background_color_image_view).getBackground()).getColor());
	}

	@Test
	public void aSizeThatIsNotANumberShowsTheToastAndKeepsTheDialog() throws Exception {
		IsoPixActivity activity = TestSupport.start();
		Dialog dialog = openDialog(activity, ViewIds.new_menu_item);
		type(dialog, ViewIds.width_edit_text, "abc");
		click(dialog, ViewIds.ok_button);

		assertEquals(activity.getString(StringIds.toast_improper_dimensions), ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());
		// The width is still 320, so no image was made.
		assertEquals(320, EditorState.imageWidth);

		click(dialog, ViewIds.cancel_button);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void changedBackgroundShowsWhereNothingIsDrawn() throws Exception {
		IsoPixActivity activity = TestSupport.start();
		// Swatch 3 is red 0xF44336FF; the painted pixel keeps it while its unpainted neighbour
		// shows the new background.
		TestSupport.tap(activity, TestSupport.swatch(3));
		TestSupport.tapPixel(activity, 0, 0);
		Dialog dialog = openDialog(activity, ViewIds.change_background_menu_item);
		click(dialog, ViewIds.change_color_button);
		TestSupport.pickColor(0x3050A0);
		click(dialog, ViewIds.ok_button);

		Bitmap bitmap = saved(activity);
		assertEquals(0xFFF44336, bitmap.getPixel(0, 0));
		assertEquals(0xFF3050A0, bitmap.getPixel(1, 0));
	}

	@Test
	public void transparentBackgroundStaysTransparent() throws Exception {
		IsoPixActivity activity = TestSupport.start();
		Dialog dialog = openDialog(activity, ViewIds.new_menu_item);
		((CheckBox) dialog.findViewById(ViewIds.transparent_background_check_box)).setChecked(true);
		click(dialog, ViewIds.ok_button);

		// Only the alpha is checked, since a transparent pixel's color bytes are not asserted.
		assertEquals(0, Color.alpha(saved(activity).getPixel(5, 5)));
		Dialog next = openDialog(activity, ViewIds.change_background_menu_item);
		// The change-background dialog opens with the transparency box ticked, matching the image.
		assertTrue(((CheckBox) next.findViewById(ViewIds.transparent_background_check_box)).isChecked());
	}
}
