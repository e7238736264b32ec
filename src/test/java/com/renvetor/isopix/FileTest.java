/*
 * Robolectric tests of saving and loading images and of the file browser: the saved PNG's pixels,
 * the remembered location and name, errors on a full disk and on a file that is not an image,
 * invalid names, the overwrite question, and directories. Files live in the helpers' storage
 * directory; the browser activity is driven and its result handed back to the editor. Saved files
 * are decoded into Android bitmaps, whose pixels are ARGB, while the canvas image holds RGBA.
 */
package com.renvetor.isopix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;

import com.renvetor.common.ImageFileBrowserActivity;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FileTest {

	@Test
	public void savedImageHoldsThePaintedPixelsAndTheLocationIsRemembered() throws Exception {
		File storage = TestSupport.storage();
		IsoPixActivity activity = TestSupport.start();
		// Swatch 1 is 0x2196F3FF in RGBA, which the saved bitmap reads back as 0xFF2196F3 in ARGB
		// order.
		TestSupport.tap(activity, TestSupport.swatch(1));
		TestSupport.tapPixel(activity, 10, 20);

		TestSupport.select(activity, ViewIds.save_menu_item);
		ImageFileBrowserActivity browser = TestSupport.browser(activity).get();
		assertEquals("untitled.png", ((android.widget.EditText) browser.findViewById(ViewIds.file_name_edit_text)).getText().toString());
		TestSupport.saveAs(browser, "art");
		TestSupport.returnResult(activity, browser);

		File saved = new File(storage, "art.png");
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Image saved: "));
		Bitmap bitmap = TestSupport.readPng(saved);
		assertEquals(320, bitmap.getWidth());
		assertEquals(0xFF2196F3, bitmap.getPixel(10, 20));
		// The unpainted neighbour is saved as opaque white.
		assertEquals(0xFFFFFFFF, bitmap.getPixel(11, 20));
		assertEquals("art.png", EditorState.infoBar.fileName);
		assertTrue(TestSupport.infoText().startsWith("art.png  |  320 x 320"));

		// Saving again opens the browser in the directory last used and offers the last file name.
		TestSupport.select(activity, ViewIds.save_menu_item);
		Intent next = shadowOf(activity).peekNextStartedActivityForResult().intent;
		// The directory is passed with a trailing slash.
		assertEquals(storage.getPath() + "/", next.getStringExtra("home_directory"));
		assertEquals("art.png", next.getStringExtra("default_filename"));
	}

	@Test
	public void loadedImageGivesTheCanvasItsSizeAndPixels() throws Exception {
		File storage = TestSupport.storage();
		// Pixels are listed row by row for a 3 x 2 image: (1,0) is opaque green, (2,0) opaque blue
		// and (1,1) fully transparent.
		File png = TestSupport.writePng(new File(storage, "small.png"), 3, 2,
				0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFF000000, 0x00000000, 0xFFFFFFFF);
		IsoPixActivity activity = TestSupport.start();

		TestSupport.select(activity, ViewIds.load_menu_item);
		ImageFileBrowserActivity browser = TestSupport.browser(activity).get();
		TestSupport.clickEntry(browser, png);
		TestSupport.returnResult(activity, browser);

		assertEquals(3, EditorState.imageWidth);
		assertEquals(2, EditorState.imageHeight);
		// The canvas holds RGBA, so ARGB green 0xFF00FF00 reads as 0x00FF00FF, and the transparent
		// pixel reads 0.
		assertEquals(0x00FF00FF, EditorState.canvas.image.getPixel(1, 0));
		assertEquals(0, EditorState.canvas.image.getPixel(1, 1));
		assertEquals("small.png", EditorState.infoBar.fileName);
		assertTrue(TestSupport.infoText().startsWith("small.png  |  3 x 2"));

		// saved again, the same pixels, the background where the image is transparent
		EditorState.canvas.saveImage(new File(storage, "again.png").getPath());
		Bitmap again = TestSupport.readPng(new File(storage, "again.png"));
		assertEquals(0xFF0000FF, again.getPixel(2, 0));
		assertEquals(0xFFFFFFFF, again.getPixel(1, 1));
	}

	@Test
	public void aFullDiskGivesTheSavingErrorAndNotTheSavedToast() throws Exception {
		File full = new File(TestSupport.storage(), "full.png");
		// The target is a symbolic link to /dev/full, where every write fails for lack of space,
		// so the save must report the error toast.
		java.nio.file.Files.createSymbolicLink(full.toPath(), new File("/dev/full").toPath());
		IsoPixActivity activity = TestSupport.start();

		TestSupport.select(activity, ViewIds.save_menu_item);
		// The browser is skipped: the save request is answered directly with the link's URI.
		Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
		shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(full)));
		ShadowLooper.idleMainLooper();

		assertEquals(activity.getString(StringIds.toast_error_saving_image), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aFileThatIsNotAnImageGivesTheLoadingError() throws Exception {
		File storage = TestSupport.storage();
		File notImage = new File(storage, "text.png");
		FileWriter writer = new FileWriter(notImage);
		writer.write("not an image");
		writer.close();
		IsoPixActivity activity = TestSupport.start();

		TestSupport.select(activity, ViewIds.load_menu_item);
		ImageFileBrowserActivity browser = TestSupport.browser(activity).get();
		TestSupport.clickEntry(browser, notImage);
		TestSupport.returnResult(activity, browser);

		assertEquals(activity.getString(StringIds.toast_image_loading_error), ShadowToast.getTextOfLatestToast());
		// The width is still 320, so a failed load leaves the current image in place.
		assertEquals(320, EditorState.imageWidth);
	}

	@Test
	public void browserRefusesInvalidNamesAndAsksBeforeOverwriting() throws Exception {
		File storage = TestSupport.storage();
		File existing = TestSupport.writePng(new File(storage, "old.png"), 1, 1, 0xFF000000);
		IsoPixActivity activity = TestSupport.start();
		TestSupport.select(activity, ViewIds.save_menu_item);
		ImageFileBrowserActivity browser = TestSupport.browser(activity).get();

		// A colon makes the name invalid; the browser shows the toast and stays open.
		TestSupport.saveAs(browser, "a:b");
		assertEquals(browser.getString(StringIds.file_browser_toast_invalid_filename), ShadowToast.getTextOfLatestToast());
		assertFalse(browser.isFinishing());

		// The name old matches the existing old.png, since the result path below is that file's,
		// so the browser asks before overwriting.
		TestSupport.saveAs(browser, "old");
		AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(browser.getString(StringIds.file_browser_question_overwrite_existing_file), shadowOf(question).getMessage().toString());
		assertFalse(browser.isFinishing());
		// Confirming finishes the browser with RESULT_OK and the existing file's path.
		question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(Activity.RESULT_OK, shadowOf(browser).getResultCode());
		assertEquals(existing.getPath(), shadowOf(browser).getResultIntent().getData().getPath());
	}

	@Test
	public void browserEntersDirectoriesAndReportsOnesItCannotRead() throws Exception {
		File storage = TestSupport.storage();
		File folder = new File(storage, "folder");
		folder.mkdir();
		File inside = TestSupport.writePng(new File(folder, "inside.png"), 1, 1, 0xFF000000);
		IsoPixActivity activity = TestSupport.start();
		TestSupport.select(activity, ViewIds.load_menu_item);
		ImageFileBrowserActivity browser = TestSupport.browser(activity).get();
		// Clicking the folder enters it, so the file inside can then be clicked.
		TestSupport.clickEntry(browser, folder);
		TestSupport.clickEntry(browser, inside);
		assertEquals(inside.getPath(), shadowOf(browser).getResultIntent().getData().getPath());

		// A browser started on a directory that does not exist shows the cannot-be-read toast.
		Intent missing = new Intent().putExtra("home_directory", new File(storage, "missing").getPath());
		Robolectric.buildActivity(ImageFileBrowserActivity.class, missing).setup();
		assertEquals(activity.getString(StringIds.file_browser_toast_directory_cannot_be_read), ShadowToast.getTextOfLatestToast());
	}
}
