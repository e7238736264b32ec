/*
 * One palette swatch widget, drawn as nested rectangles: a frame, a yellow selection highlight
 * when selected, a light bevel and the fill color, plus the picker tool icon once it is ready. A
 * tap cancels any dropper or pending canvas action and hides hints. It then clears every panel
 * swatch and selects this one, which copies the fill into the canvas red, green and blue fields
 * and records its index in a static shared by all swatches. A disabled swatch neither draws nor
 * passes touches on.
 */
package com.renvetor.isopix.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.renvetor.isopix.Config;
import com.renvetor.isopix.EditorAssets;
import com.renvetor.isopix.EditorState;
import com.renvetor.isopix.Settings;

public class ColorSwatch extends Widget {

    final String tag = getClass().getName();

    public boolean selected;
    public boolean ready;
    public boolean enabled;
    /**
     * Static, so there is one value for all swatches; select() writes it and
     * PalettePanel.selectCurrent reads it.
     */
    public static int selectedIndex = 0;
    /**
     * Inset in pixels from the bounds to the light bevel; with highlightWidth the fill starts 5
     * pixels in.
     */
    final int borderWidth = 3;
    final int highlightWidth = 2;
    float[] fillColor = {0.6f, 0.6f, 0.6f};
    float[] lightColor = {1.0f, 1.0f, 1.0f};
    float[] shadowColor = {0.1f, 0.1f, 0.1f};
    float[] highlightColor = {1.0f, 1.0f, 0.0f};
    int colorIndex;
    Mesh outerMesh;
    Mesh innerMesh;

    public ColorSwatch(int x, int y, int w, int h, final int colorIndex, final float r, final float g, final float b) {
		super(x, y, w, h);
        selected = false;
        ready = false;
        enabled = true;
        this.colorIndex = colorIndex;
        fillColor[0] = r;
        fillColor[1] = g;
        fillColor[2] = b;

        outerMesh = new Mesh(true, 4, 0, new VertexAttribute(0, 3, "a_position"));
        outerMesh.setVertices(new float[]{
                x, y, 0,
                x + w, y, 0,
                x, y + h, 0,
                x + w, y + h, 0});

        innerMesh = new Mesh(true, 4, 0, new VertexAttribute(0, 3, "a_position"));
        innerMesh.setVertices(new float[]{
                x + borderWidth, y + borderWidth, 0,
                x + w - borderWidth, y + borderWidth, 0,
                x + borderWidth, y + h - borderWidth, 0,
                x + w - borderWidth, y + h - borderWidth, 0});
    }

    @Override
    public void update() {
    }

    @Override
    public void draw(SpriteBatch batch) {

        if (enabled) {

            batch.setColor(Settings.frameRed, Settings.frameGreen, Settings.frameBlue, 1.0f);
            // Each later rectangle paints over the middle of the earlier ones, leaving rings. With
            // 40-pixel bounds the frame starts 2 in and is 36 wide, the bevel starts 3 in and is
            // 34 wide, and the fill starts 5 in and is 30 wide.
            batch.draw(EditorAssets.blankIcon, boundsX + borderWidth - 1, boundsY + borderWidth - 1, boundsWidth - 2 * borderWidth + 2, boundsHeight - 2 * borderWidth + 2);
            if (selected) {
                batch.setColor(highlightColor[0], highlightColor[1], highlightColor[2], 1.0f);
                batch.draw(EditorAssets.blankIcon, boundsX, boundsY, boundsWidth, boundsHeight);
            }

            batch.setColor(lightColor[0], lightColor[1], lightColor[2], 1.0f);
            batch.draw(EditorAssets.blankIcon, boundsX + borderWidth, boundsY + borderWidth, boundsWidth - 2 * borderWidth, boundsHeight - 2 * borderWidth);
            batch.setColor(fillColor[0], fillColor[1], fillColor[2], 1.0f);
            batch.draw(EditorAssets.blankIcon, boundsX + borderWidth + highlightWidth, boundsY + borderWidth + highlightWidth, boundsWidth - 2 * borderWidth - 2 * highlightWidth, boundsHeight - 2 * borderWidth - 2 * highlightWidth);

            // Resets the batch tint to white so the icon is not tinted by the fill color.
            batch.setColor(Color.WHITE);

            if (ready) {
                // At any scale other than 100 percent, the icon is scaled by Config.scale about
                // its bottom-left corner.
                if (Config.scalePercent != 100) {
                    batch.draw(EditorAssets.colorPickerTool, boundsX, boundsY, 0.0f, 0.0f, boundsWidth, boundsHeight, Config.scale, Config.scale, 0.0f);
                } else {
                    batch.draw(EditorAssets.colorPickerTool, boundsX, boundsY);
                }
            }
        }
    }

    @Override
    public void tap(int screenX, int screenY) {
        if (enabled) {
            super.tap(screenX, screenY);

            EditorState.canvas.cancelColorDropper();
            EditorState.canvas.cancelPendingAction();
            // Captured before hints are hidden. A second tap then shows the hints only if none
            // was showing when it was tapped.
            boolean hintShown = EditorState.hintPanel.shown;
            EditorState.hideHints();

            if (selected && !hintShown) {
                // second tap on the selected swatch
                EditorState.palette.showHints(colorIndex);
            }
    
            // The color-button hint appears only when the tapped swatch was not selected yet.
            if (selected == false) {
                Settings.app.showColorButtonHint();
            }

            // Clearing every panel swatch first leaves this one as the only selected swatch in the
            // panel.
            PalettePanel.deselectAll();
            select();
        }
    }

    @Override
    public void touchDown(int screenX, int screenY) {
        // When disabled, the event is dropped instead of being passed to Widget.
        if (enabled) {
            super.touchDown(screenX, screenY);
        }
    }

    @Override
    public void touchDragged(int screenX, int screenY) {
        if (enabled) {
            super.touchDragged(screenX, screenY);
        }
    }

    @Override
    public void touchUp(int screenX, int screenY) {
        if (enabled) {
            super.touchUp(screenX, screenY);
        }
    }

    @Override
    public void touchMoved(int screenX, int screenY) {
        if (enabled) {
            super.touchMoved(screenX, screenY);
        }
    }

    /**
     * Does not clear other swatches; tap and PalettePanel.selectCurrent clear them before or
     * around this call.
     */
    public void select() {
        selected = true;
        EditorState.canvas.red = fillColor[0];
        EditorState.canvas.green = fillColor[1];
        EditorState.canvas.blue = fillColor[2];
        selectedIndex = colorIndex;
    }

    /**
     * Sends the fill to the app's color picker as an opaque ARGB int, with SwatchColorListener as
     * the callback. Example: fill 0.2, 0.4, 0.6 gives 51, 102, 153, that is 0xFF336699. The casts
     * truncate, so 0.999 gives 254.
     */
    public void openColorPicker() {
        SwatchColorListener notifier = new SwatchColorListener(this);
        // opaque ARGB from the float components
        Settings.app.openColorPicker(
                (int) (fillColor[0] * 255) << 16 |
                        (int) (fillColor[1] * 255) << 8 |
                        (int) (fillColor[2] * 255) | 0xff000000, notifier);
    }

    /**
     * Starts the canvas color dropper for this index, then sets ready, which makes draw overlay
     * the picker tool icon.
     */
    public void apply() {
        Settings.app.showColorDropperHint();
        EditorState.canvas.startColorDropper(colorIndex);
        ready = true;
    }
}
