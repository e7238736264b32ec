package com.renvetor.isopix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;

import com.renvetor.common.ImageFileBrowserActivity;
import com.renvetor.isopix.ui.ColorSwatch;
import com.renvetor.isopix.ui.PalettePanel;
import com.renvetor.isopix.ui.Widget;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * What the tests do as a user: start the app, use the options menu, touch the editor's view, and
 * answer the file browser.
 */
class TestSupport {

	static ActivityController<IsoPixActivity> startController() {
		ActivityController<IsoPixActivity> controller = Robolectric.buildActivity(IsoPixActivity.class).setup();
		ShadowLooper.idleMainLooper();
		return controller;
	}

	static IsoPixActivity start() {
		return startController().get();
	}

	/** The options menu that the window shows, as the Menu key opens it. */
	static Menu optionsMenu(Activity activity) throws Exception {
		activity.openOptionsMenu();
		ShadowLooper.idleMainLooper();
		Window window = activity.getWindow();
		Method getPanelState = window.getClass().getDeclaredMethod("getPanelState", int.class, boolean.class);
		getPanelState.setAccessible(true);
		Object panel = getPanelState.invoke(window, Window.FEATURE_OPTIONS_PANEL, false);
		Field menu = panel.getClass().getDeclaredField("menu");
		menu.setAccessible(true);
		return (Menu) menu.get(panel);
	}

	/** Taps the item, in a sub-menu or not, in the options menu. */
	static void select(Activity activity, int itemId) throws Exception {
		optionsMenu(activity).performIdentifierAction(itemId, 0);
		ShadowLooper.idleMainLooper();
	}

	static void touch(IsoPixActivity activity, int action, int screenX, int screenY) {
		View view = activity.rootLayout.getChildAt(0);
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, screenX, screenY, 0));
	}

	/** A tap at screen pixels from the top-left corner. */
	static void tap(IsoPixActivity activity, int screenX, int screenY) {
		touch(activity, MotionEvent.ACTION_DOWN, screenX, screenY);
		touch(activity, MotionEvent.ACTION_UP, screenX, screenY);
		ShadowLooper.idleMainLooper();
	}

	/** A tap in the middle of a widget. */
	static void tap(IsoPixActivity activity, Widget widget) {
		tapAbove(activity, widget, widget.boundsHeight / 2);
	}

	/** A tap on a widget, the given pixels above its bottom. */
	static void tapAbove(IsoPixActivity activity, Widget widget, int height) {
		tap(activity, widget.boundsX + widget.boundsWidth / 2, Config.screenHeight - 1 - (widget.boundsY + height));
	}

	/** The info bar's text. */
	static String infoText() throws Exception {
		Field text = EditorState.infoBar.getClass().getDeclaredField("text");
		text.setAccessible(true);
		return (String) text.get(EditorState.infoBar);
	}

	static ColorSwatch swatch(int index) {
		return PalettePanel.swatches.get(index);
	}

	/** Screen pixels (from the top-left) of the middle of an image pixel. */
	static int[] screenOf(int imageX, int imageY) {
		Canvas canvas = EditorState.canvas;
		int zoom = canvas.zoom;
		return new int[]{canvas.offsetX + imageX * zoom + zoom / 2,
				Config.screenHeight - 1 - (canvas.offsetY + (EditorState.imageHeight - 1 - imageY) * zoom + zoom / 2)};
	}

	static void tapPixel(IsoPixActivity activity, int imageX, int imageY) {
		int[] screen = screenOf(imageX, imageY);
		tap(activity, screen[0], screen[1]);
	}

	/** The file browser the activity started, started as the host would. */
	static ActivityController<ImageFileBrowserActivity> browser(IsoPixActivity activity) {
		ShadowActivity.IntentForResult request = shadowOf(activity).peekNextStartedActivityForResult();
		return Robolectric.buildActivity(ImageFileBrowserActivity.class, request.intent).setup();
	}

	/** Taps the browser's entry for the file. */
	static void clickEntry(ImageFileBrowserActivity browser, File file) {
		ListView list = browser.getListView();
		for (int k = 0; k < list.getCount(); k++) {
			if (file.equals(list.getItemAtPosition(k))) {
				list.performItemClick(list.getAdapter().getView(k, null, list), k, k);
				return;
			}
		}
		throw new AssertionError("no entry for " + file);
	}

	/** Types the name in the save browser and taps Save. */
	static void saveAs(ImageFileBrowserActivity browser, String name) {
		((EditText) browser.findViewById(ViewIds.file_name_edit_text)).setText(name);
		browser.findViewById(ViewIds.file_name_save_button).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** External storage, mounted and empty: where the browsers start. */
	static File storage() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File root = Environment.getExternalStorageDirectory();
		root.mkdirs();
		return root;
	}

	/** Hands the browser's result back to the activity. */
	static void returnResult(IsoPixActivity activity, ImageFileBrowserActivity browser) {
		ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		shadowOf(activity).receiveResult(request.intent, shadowOf(browser).getResultCode(), shadowOf(browser).getResultIntent());
		ShadowLooper.idleMainLooper();
	}

	static Bitmap readPng(File file) throws Exception {
		byte[] bytes = java.nio.file.Files.readAllBytes(file.toPath());
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}

	static File writePng(File file, int width, int height, int... argb) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}

	/** Sets the open color picker's red, green and blue sliders and taps OK. */
	static void pickColor(int rgb) {
		ShadowLooper.idleMainLooper();
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		List<SeekBar> sliders = findViews(picker.getWindow().getDecorView(), SeekBar.class);
		for (int k = 0; k < 3; k++) {
			sliders.get(k).setProgress(rgb >> (16 - 8 * k) & 0xff);
		}
		picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** The views of a class in a hierarchy, in order. */
	static <T extends View> List<T> findViews(View root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(root)) {
			found.add(type.cast(root));
		}
		if (root instanceof ViewGroup) {
			for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) {
				found.addAll(findViews(((ViewGroup) root).getChildAt(k), type));
			}
		}
		return found;
	}

	static Intent nextStarted(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}
}
