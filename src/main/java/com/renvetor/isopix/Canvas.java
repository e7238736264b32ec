package com.renvetor.isopix;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.renvetor.isopix.ui.GridRenderer;
import com.renvetor.isopix.ui.PalettePanel;
import com.renvetor.isopix.ui.PixmapEncoder;
import com.renvetor.isopix.ui.Widget;

import java.io.IOException;

/**
 * The image being edited, where it lies on the screen and at which zoom. It takes every touch that
 * no other widget takes: a touch paints the pixel under it in the drawing color, unless the color
 * dropper or a paste is pending, or move mode makes a drag move the image.
 */
public class Canvas extends Widget implements ImageLoader, ImageSaver, PasteTarget, GridToggler, CanvasListener {

	/** The drawing color. */
	public float red;
	public float green;
	public float blue;
	/** Screen pixels per image pixel, 1 to 16. */
	public int zoom;
	/** Screen position of the image's bottom-left corner. */
	public int offsetX;
	public int offsetY;
	public boolean gridEnabled;
	public boolean exitRequested;
	public boolean moveMode;

	/** RGBA8888; fully transparent where nothing is drawn. */
	Pixmap image;
	/** ARGB; 0 leaves the undrawn pixels transparent. */
	int backgroundColor;
	GridRenderer grid;
	/** The swatch that the dropper fills, or -1. */
	int dropperIndex = -1;
	Pixmap pendingPaste;
	boolean painting;
	int lastX;
	int lastY;

	public Canvas() {
		super(0, 0, Config.screenWidth, Config.screenHeight);
		gridEnabled = Settings.app.isGridShown();
	}

	void newImage(int width, int height, int color) {
		setImage(new Pixmap(width, height, Pixmap.Format.RGBA8888));
		setImageBackgroundColor(color);
	}

	/** The image takes the pixmap's size and the default zoom, centered, with a grid to match. */
	void setImage(Pixmap pixmap) {
		if (image != null) {
			image.dispose();
			grid.refresh();
		}
		image = pixmap;
		EditorState.imageWidth = pixmap.getWidth();
		EditorState.imageHeight = pixmap.getHeight();
		grid = new GridRenderer(0, 0, pixmap.getWidth(), pixmap.getHeight(), Settings.app.getGridWidth(), Settings.app.getGridHeight(), Settings.app.getGridColor());
		zoom = Settings.app.getDefaultZoomLevel();
		offsetX = (Config.screenWidth - pixmap.getWidth() * zoom) / 2;
		offsetY = (Config.screenHeight - pixmap.getHeight() * zoom) / 2;
	}

	/** Keeps the top-left pixels; the right and bottom are cut or extended. */
	void resize(int width, int height) {
		Pixmap resized = new Pixmap(width, height, Pixmap.Format.RGBA8888);
		resized.drawPixmap(image, 0, 0);
		setImage(resized);
	}

	public void setImageBackgroundColor(int color) {
		backgroundColor = color;
		EditorState.imageBackgroundColor = color;
	}

	/** RGBA8888 as saved: the background where nothing is drawn. */
	int pixelAt(int x, int y) {
		int color = image.getPixel(x, y);
		return (color & 0xff) == 0 ? backgroundColor << 8 | backgroundColor >>> 24 : color;
	}

	void zoomBy(int step) {
		int newZoom = Math.max(1, Math.min(16, zoom + step));
		// the screen's center stays on the same image point
		offsetX = Config.screenWidth / 2 - (Config.screenWidth / 2 - offsetX) * newZoom / zoom;
		offsetY = Config.screenHeight / 2 - (Config.screenHeight / 2 - offsetY) * newZoom / zoom;
		zoom = newZoom;
		Settings.app.updateInfoBar();
	}

	public void startColorDropper(int index) {
		cancelColorDropper();
		dropperIndex = index;
	}

	public void cancelColorDropper() {
		if (dropperIndex >= 0) {
			PalettePanel.swatches.get(dropperIndex).ready = false;
			dropperIndex = -1;
		}
	}

	public void cancelPendingAction() {
		if (pendingPaste != null) {
			pendingPaste.dispose();
			pendingPaste = null;
		}
	}

	@Override
	public void setGridShown(boolean shown) {
		gridEnabled = shown;
	}

	@Override
	public void loadImage(byte[] data, int width, int height, int color) {
		setImage(new Pixmap(data, 0, data.length));
		setImageBackgroundColor(color);
		Gdx.app.postRunnable(new InfoBarRefreshRunnable());
	}

	@Override
	public void saveImage(String filePath) {
		Pixmap saved = new Pixmap(image.getWidth(), image.getHeight(), Pixmap.Format.RGBA8888);
		for (int y = 0; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) {
				saved.drawPixel(x, y, pixelAt(x, y));
			}
		}
		byte[] bytes = null;
		try {
			bytes = PixmapEncoder.encode(saved);
		} catch (IOException e) {
			Settings.app.reportException(e);
		}
		saved.dispose();
		// null bytes make the activity show the saving error
		Settings.app.saveImageBytes(bytes, filePath);
		Gdx.app.postRunnable(new InfoBarRefreshRunnable());
	}

	/** The next tap places the image's top-left corner. */
	@Override
	public void pasteImage(byte[] data, int width, int height) {
		pendingPaste = new Pixmap(data, 0, data.length);
	}

	int imageX(int screenX) {
		return Math.floorDiv(screenX - offsetX, zoom);
	}

	/** Image rows run from the top, screen rows from the bottom. */
	int imageY(int screenY) {
		return image.getHeight() - 1 - Math.floorDiv(screenY - offsetY, zoom);
	}

	@Override
	public void touchDown(int screenX, int screenY) {
		lastX = screenX;
		lastY = screenY;
		painting = false;
		if (moveMode) {
			return;
		}
		int x = imageX(screenX);
		int y = imageY(screenY);
		if (dropperIndex >= 0) {
			if (x >= 0 && y >= 0 && x < image.getWidth() && y < image.getHeight()) {
				EditorState.palette.setColor(dropperIndex, pixelAt(x, y));
				cancelColorDropper();
				Settings.app.onColorButtonsChanged();
			}
		} else if (pendingPaste != null) {
			image.drawPixmap(pendingPaste, x, y);
			if (!Settings.app.isMultiplePasteEnabled()) {
				cancelPendingAction();
			}
		} else {
			painting = true;
			touchDragged(screenX, screenY);
		}
	}

	@Override
	public void touchDragged(int screenX, int screenY) {
		if (moveMode) {
			offsetX += screenX - lastX;
			offsetY += screenY - lastY;
			lastX = screenX;
			lastY = screenY;
		} else if (painting) {
			image.drawPixel(imageX(screenX), imageY(screenY), Color.rgba8888(red, green, blue, 1.0f));
		}
	}

	@Override
	public void draw(SpriteBatch batch) {
		grid.draw();
	}
}
