/*
 * Runs the editor's frame loop and touch routing. create loads assets, makes the canvas, builds
 * the widgets through layout, then registers the canvas and listeners with the host before taking
 * input; layout can run again later and rebuilds every widget but the canvas. A touch goes to the
 * first widget in the widgets array that claims it and stays with that widget until release, while
 * render draws the array in reverse, then the hint label and info bar on top.
 */
package com.renvetor.isopix;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.renvetor.isopix.ui.HintPanel;
import com.renvetor.isopix.ui.IconButton;
import com.renvetor.isopix.ui.PalettePanel;
import com.renvetor.isopix.ui.TitleLabel;
import com.renvetor.isopix.ui.Widget;

/**
 * The editor: the canvas, the palette and the buttons, drawn each frame and given the touches.
 */
public class IsoPixGame implements ApplicationListener, InputProcessor, DialogListener {

	final Settings settings;
	SpriteBatch batch;
	Canvas canvas;
	/** The widgets that take touches, in order; the canvas is last and takes the rest. */
	Widget[] widgets;
	/** The widget the current touch went down on. */
	Widget touched;

	public IsoPixGame(IsoPixCallbacks app) {
		settings = new Settings(app);
	}

	@Override
	public void create() {
		// Set first, so EditorState.onViewportChanged can reach this editor's layout.
		EditorState.editor = this;
		// Assets come before layout, whose buttons take their icons from EditorAssets.
		EditorAssets.loadAssets();
		batch = new SpriteBatch();
		canvas = new Canvas();
		EditorState.canvas = canvas;
		// Uses the size and background EditorState holds before create; setImage then writes the
		// size back.
		canvas.newImage(EditorState.imageWidth, EditorState.imageHeight, EditorState.imageBackgroundColor);
		// Runs after the canvas exists, because layout reads its move mode and sets its bounds.
		layout();

		Settings.app.setCanvas(canvas);
		Settings.app.setCanvasListener(canvas);
		Settings.app.setImageLoader(canvas);
		Settings.app.setImageSaver(canvas);
		Settings.app.setPasteTarget(canvas);
		Settings.app.setGridToggler(canvas);
		Settings.app.setShapeListener(new ToolListener(settings));
		Settings.app.setUiListener(new ToggleListener(settings));
		Settings.app.setDialogListener(this);
		// Input is taken last, so no touch arrives before the widgets array exists.
		Gdx.input.setInputProcessor(this);
	}

	/** Places the widgets for the screen and icon size; the palette keeps its selected swatch. */
	void layout() {
		int size = Config.swatchSize;
		// Three swatches wide and six tall, at the right edge and centered vertically: with 32 px
		// swatches on a 480 by 320 screen it sits at x 384, y 64.
		EditorState.palette = new PalettePanel(Config.screenWidth - size * 3, (Config.screenHeight - size * 6) / 2, size * 3, size * 6);
		EditorState.palette.selectCurrent();
		EditorState.hintLabel = new IconButton(0, 0, size, EditorAssets.moreIndicator);
		EditorState.hintLabel.hide();
		EditorState.hintPanel = new HintPanel(size);
		EditorState.menuButton = new IconButton(0, Config.screenHeight - size, size, EditorAssets.menuButton);
		EditorState.backButton = new IconButton(0, Config.screenHeight - size * 2, size, EditorAssets.backButton);
		EditorState.zoomInButton = new IconButton(0, size * 2, size, EditorAssets.zoomInButton);
		EditorState.zoomOutButton = new IconButton(0, size, size, EditorAssets.zoomOutButton);
		EditorState.moveButton = new IconButton(0, 0, size, canvas.moveMode ? EditorAssets.moveButtonActive : EditorAssets.moveButton);
		// A strip along the top, twice the title padding tall: 16 px with the 16 px font.
		EditorState.infoBar = new TitleLabel(0, Config.screenHeight - Config.titlePadding * 2, Config.screenWidth, Config.titlePadding * 2);
		canvas.boundsWidth = Config.screenWidth;
		canvas.boundsHeight = Config.screenHeight;
		// Array order is touch priority: the hint panel wins over the palette, and the canvas,
		// last, takes what the others pass up.
		widgets = new Widget[]{EditorState.hintPanel, EditorState.palette, EditorState.menuButton, EditorState.backButton,
				EditorState.zoomInButton, EditorState.zoomOutButton, EditorState.moveButton, canvas};

		if (Settings.app.shouldShowMoveZoomButtons()) {
			EditorState.showMoveZoomButtons();
		} else {
			EditorState.hideMoveZoomButtons();
		}
		if (Settings.app.shouldShowMenuBackButtons()) {
			EditorState.showMenuBackButtons();
		} else {
			EditorState.hideMenuBackButtons();
		}
		// The palette is a new object on each layout, so the host is given it again.
		Settings.app.setPaletteSaver(EditorState.palette);
		Settings.app.updateInfoBar();
	}

	void newImage(int width, int height, int color) {
		canvas.newImage(width, height, color);
		// keeps the size and color as the new image defaults
		Settings.app.onColorChanged(width, height, color);
		Settings.app.requestDefaultPaletteLoad();
		Settings.app.restorePalettes();
		Settings.app.updateInfoBar();
	}

	public void resizeCanvas(int width, int height) {
		canvas.resize(width, height);
		Settings.app.updateInfoBar();
	}

	public void buttonTapped(IconButton button) {
		if (button == EditorState.menuButton) {
			Settings.app.showOptionsMenu();
		} else if (button == EditorState.backButton) {
			// Back drops a pending paste and the dropper and hides the hints.
			canvas.cancelPendingAction();
			canvas.cancelColorDropper();
			EditorState.hideHints();
		} else if (button == EditorState.moveButton) {
			canvas.moveMode = !canvas.moveMode;
			button.icon = canvas.moveMode ? EditorAssets.moveButtonActive : EditorAssets.moveButton;
			if (canvas.moveMode) {
				Settings.app.showMoveButtonHint();
			}
		} else if (button == EditorState.zoomInButton) {
			canvas.zoomBy(1);
		} else if (button == EditorState.zoomOutButton) {
			canvas.zoomBy(-1);
		}
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void render() {
		batch.begin();
		// back to front: the canvas first
		for (int k = widgets.length - 1; k >= 0; k--) {
			widgets[k].update();
			widgets[k].draw(batch);
		}
		EditorState.hintLabel.draw(batch);
		EditorState.infoBar.draw(batch);
		batch.end();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		EditorAssets.dispose();
	}

	/** Widgets count rows from the bottom of the screen. */
	int widgetY(int screenY) {
		// For example, on a 320 px tall screen the top row 0 becomes 319.
		return Config.screenHeight - 1 - screenY;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		int y = widgetY(screenY);
		// Returns true at the first widget that claims the point; if none does, the event is left
		// unhandled.
		for (Widget widget : widgets) {
			if (widget.isTouchDown(screenX, y)) {
				touched = widget;
				widget.touchDown(screenX, y);
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		if (touched != null) {
			// Drags keep going to the touch-down widget even outside its bounds; the pointer is
			// not checked.
			touched.touchDragged(screenX, widgetY(screenY));
		}
		return touched != null;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		if (touched == null) {
			return false;
		}
		int y = widgetY(screenY);
		touched.touchUp(screenX, y);
		// touchUp runs before handleTouch, and touched is cleared last so the next touch starts
		// fresh.
		touched.handleTouch(screenX, y, false);
		touched = null;
		return true;
	}
}
