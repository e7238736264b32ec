/*
 * Declares the calls the editor makes into its Android host through Settings.app: IsoPixGame hands
 * over the canvas, palette and listeners through the setters, and the canvas and game later ask
 * for file writes, info bar refreshes, hints and settings such as zoom, grid and paste mode.
 */
package com.renvetor.isopix;

/**
 * What the editor asks of the Android side: dialogs, hints, files, settings, and the editor parts
 * it hands over.
 */
public interface IsoPixCallbacks {

	/**
	 * IsoPixGame.create calls every setter but setPaletteSaver once, six of them with the canvas;
	 * setPaletteSaver runs on each layout with the newly built palette.
	 */
	void setImageLoader(ImageLoader imageLoader);

	void setPasteTarget(PasteTarget pasteTarget);

	void setCanvas(Canvas value);

	void setCanvasListener(CanvasListener value);

	void setImageSaver(ImageSaver value);

	void setPaletteSaver(PaletteSaver value);

	void setGridToggler(GridToggler value);

	void setShapeListener(ShapeListener value);

	void setUiListener(ToggleCallback value);

	void setDialogListener(DialogListener value);

	void openColorPicker(int index, ColorPickerCallback colorPickerCallback);

	/**
	 * Canvas.saveImage passes null bytes here when PNG encoding threw.
	 */
	void saveImageBytes(byte[] imageData, String filePath);

	void saveBytesToFile(byte[] imageData, String filePath, boolean saveAsPalette);

	void showMessageDialog(String message);

	void showPenToolHint();

	void showEraserToolHint();

	void showFillToolHint();

	void showLineToolHint();

	void showSelectionToolHint();

	void showMoveToolHint();

	void showDisabledMoveToolHint();

	void showColorButtonHint();

	void showUndoHint();

	void showCopyHint();

	void showCutHint();

	void showColorDropperHint();

	void showMoveButtonHint();

	void showResumeError();

	void showImageLoadError();

	void restorePalettes();

	void onColorButtonsChanged();

	/**
	 * Takes the new image's width, height and background color, from IsoPixGame.newImage.
	 */
	void onColorChanged(int width, int height, int color);

	void updateInfoBar();

	void requestDefaultPaletteLoad();

	String getStorageDirectory();

	String getCacheDirectory();

	void initStorage(String parentDir);

	void resetStorage();

	void showOptionsMenu();

	int getSdkVersion();

	boolean shouldShowMoveZoomButtons();

	boolean shouldShowMenuBackButtons();

	/**
	 * Canvas.setImage uses this as the starting zoom; only zoomBy clamps zoom to 1 to 16.
	 */
	int getDefaultZoomLevel();

	int getCheckerboardColorOne();

	int getCheckerboardColorTwo();

	void reportException(Exception e);

	boolean isGridShown();

	boolean isInfoBarShown();

	int getGridColor();

	int getGridWidth();

	int getGridHeight();

	int getAppBackgroundColor();

	boolean shouldShow18ColorPaletteSlots();

	boolean isMultiplePasteEnabled();

	boolean isProEnabled();
}
