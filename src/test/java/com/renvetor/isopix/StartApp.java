/*
 * Runs the real activity lifecycle, with a stub Android backend whose frame loop renders every 16
 * ms on the main looper, and prints what that produces. The printing goes through the same static
 * state the tests read, the decor view tree and the options menu; printView and printMenu recurse,
 * indenting two spaces per level.
 */
package com.renvetor.isopix;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import com.renvetor.isopix.ui.ColorSwatch;
import com.renvetor.isopix.ui.PalettePanel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (see README): starts the app under Robolectric as the launcher does, runs a few
 * frames, prints what the screen holds, opens the options menu with the Menu key, writes a
 * screenshot to target/screenshot.png, and exits through the menu.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		// setup runs create and resume, and the resume posts the first frame.
		IsoPixActivity activity = Robolectric.buildActivity(IsoPixActivity.class).setup().get();
		// Advancing the clock 200 ms lets the 16 ms frame loop run repeatedly before anything is
		// printed.
		ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);

		System.out.println("== " + activity.getApplication().getClass().getSimpleName() + " / " + activity.getClass().getSimpleName()
				+ (activity.isFinishing() ? " finishing" : " resumed"));
		// Prints each view's class, size and any hidden state, depth first.
		printView(activity.getWindow().getDecorView(), "");
		System.out.println("canvas: " + EditorState.imageWidth + " x " + EditorState.imageHeight + ", zoom " + EditorState.canvas.zoom
				+ ", grid " + (EditorState.canvas.gridEnabled ? "shown" : "hidden"));
		StringBuilder swatches = new StringBuilder();
		for (int k = 0; k < PalettePanel.swatches.size; k++) {
			ColorSwatch swatch = PalettePanel.swatches.get(k);
			if (swatch.enabled) {
				// >>> 8 drops the low byte and keeps six hex digits, e.g. 0x12345678 prints as
				// #123456; a star marks the selected swatch.
				swatches.append(String.format(" #%06X%s", EditorState.palette.getColor(k) >>> 8, swatch.selected ? "*" : ""));
			}
		}
		System.out.println("palette, enabled swatches (* selected):" + swatches);
		System.out.println("buttons shown: menu " + EditorState.menuButton.shown + ", back " + EditorState.backButton.shown
				+ ", move " + EditorState.moveButton.shown + ", zoom in " + EditorState.zoomInButton.shown + ", zoom out " + EditorState.zoomOutButton.shown);
		System.out.println("info bar: " + EditorState.infoBar.fileName + (EditorState.infoBar.visible ? " (shown)" : " (hidden)"));
		System.out.println("toasts shown: " + ShadowToast.shownToastCount() + ", the latest: " + ShadowToast.getTextOfLatestToast());

		// A Menu key down and up through the decor view, as a device would send them.
		activity.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		activity.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
		// The menu is read from the window's options panel, where the key press opened it.
		printMenu(TestSupport.optionsMenu(activity), "");

		View root = activity.getWindow().getDecorView();
		// The bitmap matches the decor view's laid-out size; the editor's own view is a plain
		// View, so its area draws nothing.
		Bitmap screenshot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new android.graphics.Canvas(screenshot));
		// A relative path, resolved against the working directory; the target directory must
		// already exist for the stream to open.
		File file = new File("target/screenshot.png");
		FileOutputStream out = new FileOutputStream(file);
		screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("screenshot: " + file.getAbsolutePath());

		TestSupport.select(activity, ViewIds.exit_menu_item);
		// Exit finishes the activity, as StartTest checks.
		System.out.println("Exit selected: the activity is " + (activity.isFinishing() ? "finishing" : "still running"));
	}

	static void printView(View view, String indent) {
		System.out.println(indent + view.getClass().getName() + " " + view.getWidth() + "x" + view.getHeight()
				+ (view.getVisibility() == View.VISIBLE ? "" : " (not visible)"));
		if (view instanceof ViewGroup) {
			for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
				printView(((ViewGroup) view).getChildAt(k), indent + "  ");
			}
		}
	}

	static void printMenu(Menu menu, String indent) {
		for (int k = 0; k < menu.size(); k++) {
			System.out.println(indent + "menu: " + menu.getItem(k).getTitle());
			if (menu.getItem(k).hasSubMenu()) {
				// Submenus, such as the file menu, print indented under their item.
				printMenu(menu.getItem(k).getSubMenu(), indent + "  ");
			}
		}
	}
}
