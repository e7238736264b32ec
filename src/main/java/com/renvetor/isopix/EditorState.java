package com.renvetor.isopix;

import com.renvetor.isopix.ui.IconButton;
import com.renvetor.isopix.ui.PalettePanel;
import com.renvetor.isopix.ui.TitleLabel;
import com.renvetor.isopix.ui.Widget;

/**
 * The editor's shared state: the image size, and the parts the activity and the widgets reach.
 * IsoPixGame.create fills it.
 */
public class EditorState {
	public static int imageWidth;
	public static int imageHeight;
	/** ARGB; 0 is transparent */
	public static int imageBackgroundColor;

	public static IsoPixGame editor;
	public static Canvas canvas;
	public static PalettePanel palette;
	public static TitleLabel infoBar;
	/** Beside a swatch after its second tap: the label marks it, the panel holds its chooser and dropper. */
	public static Widget hintLabel;
	public static Widget hintPanel;
	public static IconButton menuButton;
	public static IconButton backButton;
	public static IconButton moveButton;
	public static IconButton zoomInButton;
	public static IconButton zoomOutButton;

	/** After the icon size changed: reloads the assets and lays the widgets out again. */
	public static void onViewportChanged() {
		EditorAssets.dispose();
		EditorAssets.loadAssets();
		editor.layout();
	}

	public static void showMoveZoomButtons() {
		moveButton.show();
		zoomInButton.show();
		zoomOutButton.show();
	}

	public static void hideMoveZoomButtons() {
		moveButton.hide();
		zoomInButton.hide();
		zoomOutButton.hide();
	}

	public static void showMenuBackButtons() {
		menuButton.show();
		backButton.show();
	}

	public static void hideMenuBackButtons() {
		menuButton.hide();
		backButton.hide();
	}

	public static void hideHints() {
		palette.hideHints();
	}
}
