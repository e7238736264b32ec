/*
 * Hosts the libGDX game view beside an ad banner, and serves as the IsoPixCallbacks bridge between
 * the game and Android: the game reaches files, dialogs, toasts, hints and settings through it.
 * Settings live in the default SharedPreferences. They are read in onCreate, read again in
 * onResume so changes from the preferences screen take effect, and a few are written back in
 * onPause. File work starts ImageFileBrowserActivity for a result, and onActivityResult routes by
 * request code: a chosen file is decoded into PNG bytes and handed to the registered loader or
 * paste target, scanned for palette colors, or passed to the saver. Palettes are stored as comma
 * strings under two keys, one for the working color buttons and one for the default palette.
 * Shared static state in EditorState and Config is updated along the way.
 */
package com.renvetor.isopix;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.renvetor.common.ColorPickerDialog;
import com.renvetor.common.DeviceCapabilities;
import com.renvetor.common.ExternalStorage;
import com.renvetor.common.ImageFileBrowserActivity;
import com.renvetor.common.MessageDialog;
import com.renvetor.common.SizeUtils;
import com.renvetor.common.StorageUtils;
import com.renvetor.isopix.ui.GridRenderer;
import com.renvetor.isopix.ui.PalettePanel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashSet;
import java.util.Set;

import org.acra.ACRA;

/**
 * Several callbacks post their UI work through runOnUiThread or the handler instead of touching
 * views directly. Component fields filled by the setters stay null until the matching setter has
 * run.
 */
public class IsoPixActivity extends AndroidApplication implements IsoPixCallbacks {

    private final String logTag = "IsoPixActivity";
    /**
     * Request codes passed to startActivityForResult. onActivityResult tells the five file-browser
     * flows apart only by these values, so they must stay distinct from each other.
     */
    private final int loadImageRequestCode = 30001;
    private final int saveImageRequestCode = 30002;
    private final int loadPaletteRequestCode = 30011;
    private final int savePaletteRequestCode = 30012;
    private final int pasteImageRequestCode = 30021;

    /**
     * Receives the OPEN_COLOR_PICKER_DIALOG message sent by openColorPicker.
     */
    protected Handler handler = new MessageHandler(this);

    /**
     * Set together by openColorPicker and read later by showColorPickerDialog, so they carry the
     * request across the handler message.
     */
    ColorPickerCallback colorPickerCallback;
    int colorPickerIndex;

    boolean showHelpMessage = true;
    boolean showGrid = false;
    boolean showInfoBar = false;
    int appBackgroundColor = 0xFF333333;
    int gridColor = 0xFF191919;
    int gridWidth = 1;
    int gridHeight = 1;
    int checkerboardColorOne = 0xFF999999;
    int checkerboardColorTwo = 0xFF666666;
    boolean showMoveZoomButtons = false;
    boolean showMenuBackButtons = true;
    boolean show18ColorPaletteSlots = false;
    boolean enableMultiplePaste = false;
    int iconSize = 100;
    /**
     * Computed in onCreate from the screen size and capped, then replaced by the stored new-image
     * size when one exists. It also serves as the fallback for the new-image dialog's fields.
     */
    int defaultImageWidth;
    int defaultImageHeight;
    /**
     * Side outputs of loadImageBytes and loadPngBytes. They are set only on a successful decode,
     * so a caller reads them only right after a non-null result.
     */
    int loadedImageWidth;
    int loadedImageHeight;
    /**
     * Written to preferences in onPause and replaced by onColorChanged; it also seeds the
     * change-background dialog.
     */
    int currentImageBackgroundColor;
    /**
     * Raised by requestDefaultPaletteLoad and consumed by the next restorePalettes call, which
     * clears it.
     */
    boolean defaultPaletteLoadPending = false;
    /**
     * Throttle state for showThrottledHint: the id and time of the last hint shown.
     */
    private final long toastIntervalMillis = 6000;
    long lastToastTime = 0;
    int lastToastId = 0;
    /**
     * Set by the exit menu item; once set, onResume finishes the activity instead of restoring
     * state.
     */
    boolean terminated = false;
    SharedPreferences preferences;

    ImageLoader imageLoader;
    PasteTarget pasteTarget;
    Canvas canvas;
    CanvasListener canvasListener;
    ImageSaver imageSaver;
    PaletteSaver paletteSaver;
    GridToggler gridToggler;
    ShapeListener shapeListener;
    ToggleCallback uiListener;
    DialogListener dialogListener;
    RelativeLayout rootLayout;
    AdView adView;

    private final String prefShowHelpMessage = "is_show_help_message";
    private final String prefShowGrid = "is_show_grid";
    private final String prefShowInfoBar = "is_show_info_bar";
    private final String prefShow18ColorPaletteSlots = "is_show_18_color_palette_slots";
    private final String prefDefaultZoomLevel = "default_zoom_level";
    private final String prefIconSize = "icon_size";
    private final String prefAppBackgroundColor = "app_background_color";
    private final String prefGridColor = "grid_color";
    private final String prefGridWidth = "grid_width";
    private final String prefGridHeight = "grid_height";
    private final String prefCheckerboardColorOne = "checkerboard_color_one";
    private final String prefCheckerboardColorTwo = "checkerboard_color_two";
    private final String prefShowMoveZoomButtons = "is_show_move_zoom_buttons";
    private final String prefShowMenuBackButtons = "is_show_menu_back_buttons";
    private final String prefEnableMultiplePaste = "is_enable_multiple_paste";
    private final String prefNewImageBackgroundColor = "new_image_background_color";
    private final String prefNewImageWidth = "new_image_width";
    private final String prefNewImageHeight = "new_image_height";
    private final String prefCurrentImageBackgroundColor = "current_image_background_color";
    private final String prefColorButtonsColors = "color_buttons_colors";
    /**
     * Holds the bare file name shown in the info bar, not a full path. onCreate resets it to
     * "untitled" on every start.
     */
    private final String prefInfoBarFilename = "infobar_filename";
    private final String prefLastUsedFilename = "last_used_filename";
    private final String prefLastUsedDirectory = "last_used_directory";
    private final String prefLastUsedPaletteFilename = "last_used_color_palette_filename";
    private final String prefLastUsedPaletteDirectory = "last_used_color_palette_directory";
    private final String prefIsUseDefaultPalette = "is_use_default_palette";
    private final String prefDefaultPalette = "default_palette";
    /**
     * Subdirectory name passed to StorageUtils by getCacheDirectory.
     */
    private final String cacheDirectoryName = ".isopix_cache";

    /**
     * Stays null when its class can't be used on this device, and isLicensed then reports false.
     */
    private static DeviceCapabilities licenseChecker;

    static {
        // the checker stays null when its class can't be used on this device
        try {
            // Throwable is caught here rather than Exception, so linkage errors thrown while
            // loading or using the class are covered too.
            DeviceCapabilities.checkAvailable();
            licenseChecker = new DeviceCapabilities();
        } catch (Throwable t) {
            licenseChecker = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every setting below is read through this field, so it must be set first; onPause and
        // onResume use it as well.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // load persistent configuration
        showGrid = preferences.getBoolean(prefShowGrid, showGrid);
        showInfoBar = preferences.getBoolean(prefShowInfoBar, showInfoBar);
        showHelpMessage = preferences.getBoolean(prefShowHelpMessage, showHelpMessage);
        appBackgroundColor = preferences.getInt(prefAppBackgroundColor, appBackgroundColor);
        // The icon size is stored as a string, so it is parsed here. The default "100" matches the
        // field's starting value.
        iconSize = Integer.parseInt(preferences.getString(prefIconSize, "100"));
        gridColor = preferences.getInt(prefGridColor, gridColor);
        gridWidth = preferences.getInt(prefGridWidth, gridWidth);
        gridHeight = preferences.getInt(prefGridHeight, gridHeight);
        // Checkerboard colors are read through proFeatures.readInt, which gets the preferences,
        // the key and a fallback, rather than straight from the preferences.
        checkerboardColorOne = IsoPixApplication.proFeatures.readInt(preferences, prefCheckerboardColorOne, checkerboardColorOne);
        checkerboardColorTwo = IsoPixApplication.proFeatures.readInt(preferences, prefCheckerboardColorTwo, checkerboardColorTwo);
        currentImageBackgroundColor = preferences.getInt(prefCurrentImageBackgroundColor, Color.WHITE);
        show18ColorPaletteSlots = IsoPixApplication.proFeatures.readBoolean(preferences, prefShow18ColorPaletteSlots, false);
        enableMultiplePaste = preferences.getBoolean(prefEnableMultiplePaste, enableMultiplePaste);

        // The key is missing only if nothing has ever stored it, which is taken to mean first
        // launch.
        if (preferences.contains(prefShowMoveZoomButtons)) {
            showMoveZoomButtons = preferences.getBoolean(prefShowMoveZoomButtons, false);
        } else {
            // not existing, so must be first launch
            showMoveZoomButtons = !isLicensed();
            // Committed at once because onResume reads this key with a default of false. Without
            // the write, an unlicensed first launch would have its move/zoom buttons hidden again
            // on the first resume.
            preferences.edit().putBoolean(prefShowMoveZoomButtons, showMoveZoomButtons).commit();
        }

        showMenuBackButtons = preferences.getBoolean(prefShowMenuBackButtons, showMenuBackButtons);

        // Set before Config.setScreenSize, the same order onResume uses when the icon size
        // changes.
        Config.iconSize = iconSize;

        // full-screen, no title-bar, no status bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // These window flags are applied before setContentView below. requestWindowFeature in
        // particular must be called before any content is added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // Must come before the SizeUtils.toImageSize calls below, which read Config.screenWidth
        // and Config.screenHeight.
        Config.setScreenSize(display.getWidth(), display.getHeight());

        // size image to fit entire viewport
        defaultImageWidth = Math.min(SizeUtils.toImageSize(Config.screenWidth), SizeUtils.toImageSize(Config.screenHeight));
        // limit default image size to 512x512 pixels
        if (defaultImageWidth > 512) {
            defaultImageWidth = 512;
        }
        // New images are square. For example, if toImageSize gives 700 for one side and 900 for
        // the other, min is 700, the cap lowers it to 512, and the default becomes 512x512.
        defaultImageHeight = defaultImageWidth;

        // A stored new-image size wins, so the computed square is only the fallback.
        defaultImageWidth = preferences.getInt(prefNewImageWidth, defaultImageWidth);
        defaultImageHeight = preferences.getInt(prefNewImageHeight, defaultImageHeight);
        // EditorState gets the image size and background before the game view is created below.
        EditorState.imageWidth = defaultImageWidth;
        EditorState.imageHeight = defaultImageHeight;
        EditorState.imageBackgroundColor = currentImageBackgroundColor;

        Editor editor = preferences.edit();
        // Each start shows "untitled" in the info bar until a file is loaded or saved.
        editor.putString(prefInfoBarFilename, "untitled").commit();

        rootLayout = new RelativeLayout(this);
        // The game is given this activity, typed by the IsoPixCallbacks it implements.
        View isoPix = initializeForView(new IsoPixGame(this), false);
        rootLayout.addView(isoPix);
        // Added after the game view, so the banner is drawn above it in the RelativeLayout.
        addAdView();

        setContentView(rootLayout);

        if (showHelpMessage) {
            // The welcome hint stays 8000 ms. A follow-up message is passed only when move/zoom
            // buttons are shown; otherwise the argument is 0, the same value showHintMessage uses.
            showThrottledHint(R.string.toast_welcome, 8000, showMoveZoomButtons ? R.string.toast_welcome_single_touch : 0);
        }

        // Started only when addAdView created no banner. The arguments are 2 * 60 * 1000 = 120000
        // ms and 60 * 1000 = 60000 ms.
        if (adView == null) {
            new DelayedActionTimer(this, 2 * 60 * 1000, 60 * 1000).start();
        }

        // init is skipped when analytics are disabled, while onDestroy calls release in both
        // cases.
        if (!IsoPixApplication.analyticsDisabled) {
            IsoPixApplication.proFeatures.init(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            // The banner exists only when addAdView created it, hence the null check.
            adView.destroy();
        }
        IsoPixApplication.proFeatures.release();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!IsoPixApplication.analyticsDisabled) {
            // activityStart and activityStop are paired in onStart and onStop under the same flag.
            com.google.analytics.tracking.android.EasyTracker.getInstance(this.getApplicationContext()).activityStart(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (!IsoPixApplication.analyticsDisabled) {
            com.google.analytics.tracking.android.EasyTracker.getInstance(this.getApplicationContext()).activityStop(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // save configuration
        Editor editor = preferences.edit();
        // Only these four values are written here; the remaining settings are read in onResume and
        // not written back by onPause.
        editor.putInt(prefCurrentImageBackgroundColor, currentImageBackgroundColor);
        editor.putBoolean(prefShowGrid, showGrid);
        editor.putBoolean(prefShowInfoBar, showInfoBar);
        editor.putBoolean(prefShow18ColorPaletteSlots, show18ColorPaletteSlots);
        editor.commit();

        // save Color Buttons colors
        if (EditorState.palette != null) {
            saveColorButtons();
        }

        // save Info Bar's filename
        if (EditorState.infoBar != null) {
            saveInfoBarFilename();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // After exit is chosen, the activity is finished again instead of restoring state, and the
        // return also skips loading the color buttons.
        if (terminated) {
            Log.d(logTag, "isTerminate at onResume()..." + isFinishing());
            finish();
            return;
        }

        // restore persistent configuration
        showGrid = preferences.getBoolean(prefShowGrid, showGrid);
        showInfoBar = preferences.getBoolean(prefShowInfoBar, showInfoBar);
        show18ColorPaletteSlots = IsoPixApplication.proFeatures.readBoolean(preferences, prefShow18ColorPaletteSlots, show18ColorPaletteSlots);
        enableMultiplePaste = preferences.getBoolean(prefEnableMultiplePaste, enableMultiplePaste);
        // Defaults to true here, matching the field's starting value.
        showHelpMessage = preferences.getBoolean(prefShowHelpMessage, true);
        appBackgroundColor = preferences.getInt(prefAppBackgroundColor, appBackgroundColor);
        iconSize = Integer.parseInt(preferences.getString(prefIconSize, "100"));
        currentImageBackgroundColor = preferences.getInt(prefCurrentImageBackgroundColor, Color.WHITE);
        // The default false matches the first-launch value that onCreate always writes, so in
        // practice the stored value is read.
        showMoveZoomButtons = preferences.getBoolean(prefShowMoveZoomButtons, false);
        showMenuBackButtons = preferences.getBoolean(prefShowMenuBackButtons, showMenuBackButtons);
        gridColor = preferences.getInt(prefGridColor, gridColor);
        gridWidth = preferences.getInt(prefGridWidth, gridWidth);
        gridHeight = preferences.getInt(prefGridHeight, gridHeight);
        checkerboardColorOne = IsoPixApplication.proFeatures.readInt(preferences, prefCheckerboardColorOne, checkerboardColorOne);
        checkerboardColorTwo = IsoPixApplication.proFeatures.readInt(preferences, prefCheckerboardColorTwo, checkerboardColorTwo);

        // refresh icon size if changed
        if (Config.iconSize != iconSize) {
            Config.iconSize = iconSize;
            WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Config.setScreenSize(display.getWidth(), display.getHeight());
            EditorState.onViewportChanged();
        }

        // Applied on every resume so a toggle changed in the preferences screen takes effect when
        // the user returns.
        if (showMoveZoomButtons) {
            EditorState.showMoveZoomButtons();
        } else {
            EditorState.hideMoveZoomButtons();
        }

        if (showMenuBackButtons) {
            EditorState.showMenuBackButtons();
        } else {
            EditorState.hideMenuBackButtons();
        }

        // load Color Buttons' color
        loadColorButtons();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem toggleGridMenuItem = menu.findItem(R.id.toggle_grid_menu_item);
        // onPrepareOptionsMenu runs each time the menu opens, so the title always matches the
        // current grid state.
        toggleGridMenuItem.setTitle(getString(showGrid ? R.string.options_menu_hide_grid : R.string.options_menu_show_grid));

        // Without pro, the two items stay enabled and only gain a pro-only suffix;
        // onOptionsItemSelected shows the upgrade dialog instead of running them.
        if (!IsoPixApplication.proFeatures.isActive()) {
            MenuItem changeImageCanvasSizeMenuItem = menu.findItem(R.id.change_image_canvas_size_menu_item);
            changeImageCanvasSizeMenuItem.setTitle(getString(R.string.options_menu_change_image_canvas_size) + " " + getString(R.string.pro_only));

            MenuItem pasteImageBrowserMenuItem = menu.findItem(R.id.paste_from_another_image_file);
            pasteImageBrowserMenuItem.setTitle(getString(R.string.options_menu_paste_from_another_image_file) + " " + getString(R.string.pro_only));
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item handled here returns true; unknown items fall through to super.
        boolean result = true;

        int itemId = item.getItemId();
        if (itemId == R.id.save_menu_item) { // open save-image-file browser
            openSaveImageBrowser();
        } else if (itemId == R.id.load_menu_item) { // open load-image-file browser
            openLoadImageBrowser();
        } else if (itemId == R.id.new_menu_item) { // show new image dialog
            showNewImageDialog();
        } else if (itemId == R.id.change_background_menu_item) { // show change background image dialog
            showChangeBackgroundDialog();
        } else if (itemId == R.id.options_menu_menu_item) { // show Options menu items
            openPreferences();
        } else if (itemId == R.id.exit_menu_item) { // app exit requested
            // Set before finish so any later onResume finishes again at once. With no canvas, the
            // missing canvas is reported silently and the app still exits.
            terminated = true;
            if (EditorState.canvas != null) {
                EditorState.canvas.exitRequested = true;
            } else {
                reportException(new Exception("UI.canvas == null"));
            }
            finish();
        } else if (itemId == R.id.toggle_grid_menu_item) {
            // The new value reaches preferences only in onPause.
            showGrid = !showGrid;

            if (showGrid) {
                // The warning appears only when the grid spacing is below GridRenderer.minSpacing, and
                // either help messages are on or zoom is under 4. The canvas zoom is read only
                // when help messages are off.
                if ((showHelpMessage || EditorState.canvas.zoom < 4)
                        && (gridWidth < GridRenderer.minSpacing || gridHeight < GridRenderer.minSpacing)) {
                    Toast.makeText(this, getString(R.string.toast_grid_visible_only_when_zoomed), Toast.LENGTH_LONG).show();
                }
            }

            // The registered toggler receives the new state directly; isGridShown also reports it
            // to the game.
            gridToggler.setGridShown(showGrid);
        } else if (itemId == R.id.save_color_palette_menu_item) {
            openSavePaletteBrowser();
        } else if (itemId == R.id.load_color_palette_menu_item) {
            openLoadPaletteBrowser();
        } else if (itemId == R.id.set_default_color_palette_menu_item) {
            showDefaultPaletteDialog();
        } else if (itemId == R.id.change_image_canvas_size_menu_item) {
            if (IsoPixApplication.proFeatures.isActive()) {
                showChangeCanvasSizeDialog();
            } else {
                // The setting name is forwarded to ProUpgradeClickListener.
                showProOnlyDialog("change_image_canvas_size_menu_item");
            }
        } else if (itemId == R.id.paste_from_another_image_file) {
            if (IsoPixApplication.proFeatures.isActive()) {
                openPasteImageBrowser();
            } else {
                showProOnlyDialog("paste_from_another_image_file");
            }
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        String filePath = null;

        if (requestCode == loadImageRequestCode) {
            if (resultCode == RESULT_OK) {
                // The browser's result carries a Uri whose path is used as a plain file path.
                filePath = data.getData().getPath();

                // Checked here before decoding; loadPngBytes checks existence and readability
                // again.
                if (filePath != null && new File(filePath).exists()) {
                    // Besides the bytes, loadPngBytes sets loadedImageWidth and loadedImageHeight,
                    // which the next line passes on, so the two must stay together.
                    byte[] rawImage = loadPngBytes(filePath);
                    if (rawImage != null) {
                        imageLoader.loadImage(rawImage, loadedImageWidth, loadedImageHeight, currentImageBackgroundColor);
                        saveLastUsedImageLocation(filePath);

                        if (EditorState.infoBar != null) {
                            // Keeps the text after the last '/': "/sdcard/art/cat.png" gives
                            // "cat.png". With no '/', lastIndexOf returns -1, the start index
                            // becomes 0 and the whole path is kept.
                            EditorState.infoBar.fileName = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length());
                        }
                        if (EditorState.infoBar != null) {
                            // updateInfoBar reads the name back from preferences rather than from
                            // the info bar, so it is written at once.
                            saveInfoBarFilename();
                        }

                        Toast.makeText(this, getString(R.string.toast_image_loaded) + filePath, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(this, getString(R.string.toast_image_loading_error), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, getString(R.string.toast_image_loading_error), Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestCode == saveImageRequestCode) {
            if (resultCode == RESULT_OK) {
                filePath = data.getData().getPath();
                if (filePath == null) {
                    Toast.makeText(this, getString(R.string.toast_error_saving_image), Toast.LENGTH_LONG).show();
                } else {
                    // ensure saved image has a ".png" extension
                    if (!filePath.toLowerCase().endsWith(".png")) {
                        // For example "cat" becomes "cat.png". "CAT.PNG" is kept as it is because
                        // the check lowercases first.
                        filePath = filePath + ".png";
                    }

                    // The location is stored right after the request to the saver, whatever the
                    // write's later outcome.
                    imageSaver.saveImage(filePath);
                    saveLastUsedImageLocation(filePath);

                    if (EditorState.infoBar != null) {
                        EditorState.infoBar.fileName = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length());
                    }
                    if (EditorState.infoBar != null) {
                        saveInfoBarFilename();
                    }
                }
            }
        } else if (requestCode == pasteImageRequestCode) {
            if (resultCode == RESULT_OK) {
                filePath = data.getData().getPath();

                if (filePath != null && new File(filePath).exists()) {
                    // Paste goes through proFeatures.saveBitmap instead of the PNG re-encode
                    // used for loading. This also sets loadedImageWidth and loadedImageHeight.
                    byte[] rawImage = loadImageBytes(filePath);
                    if (rawImage != null) {
                        // An oversized image only triggers a warning; the paste still goes ahead
                        // with the full size.
                        if (loadedImageWidth > EditorState.imageWidth || loadedImageHeight > EditorState.imageHeight) {
                            Toast.makeText(this, getString(R.string.toast_warning_loaded_image_to_paste_is_too_big), Toast.LENGTH_LONG).show();
                        }
                        pasteTarget.pasteImage(rawImage, loadedImageWidth, loadedImageHeight);
                    } else {
                        Toast.makeText(this, getString(R.string.toast_image_loading_error), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, getString(R.string.toast_image_loading_error), Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestCode == loadPaletteRequestCode) {
            if (resultCode == RESULT_OK) {
                filePath = data.getData().getPath();

                if (filePath != null && new File(filePath).exists()) {
                    // On success loadColorPaletteFromImage has already stored the new color
                    // buttons, so only the file location is saved here.
                    boolean success = loadColorPaletteFromImage(filePath);
                    if (success) {
                        saveLastUsedPaletteLocation(filePath);
                        Toast.makeText(this, getString(R.string.toast_color_palette_loaded) + filePath, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(this, getString(R.string.toast_color_palette_loading_error), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, getString(R.string.toast_color_palette_loading_error), Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestCode == savePaletteRequestCode) {
            if (resultCode == RESULT_OK) {
                filePath = data.getData().getPath();

                if (filePath == null) {
                    Toast.makeText(this, getString(R.string.toast_error_saving_color_palette), Toast.LENGTH_LONG).show();
                } else {
                    // ensure saved image has a ".png" extension
                    if (!filePath.toLowerCase().endsWith(".png")) {
                        filePath = filePath + ".png";
                    }
                    // The palette file's location is stored under palette keys, separate from the
                    // image keys.
                    paletteSaver.exportPalette(filePath);
                    saveLastUsedPaletteLocation(filePath);
                }
            }
        }
    }

    private void saveLastUsedImageLocation(String filePath) {
        // Splits at the last '/': "/sdcard/art/cat.png" gives directory "/sdcard/art/" and file
        // "cat.png". A bare "cat.png" gives an empty directory, which is stored as "/".
        String directory = filePath.substring(0, filePath.lastIndexOf("/") + 1);
        String filename = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length());
        if (directory.equals("")) {
            directory = "/";
        }
        Editor editor = preferences.edit();
        editor.putString(prefLastUsedDirectory, directory);
        editor.putString(prefLastUsedFilename, filename);
        editor.commit();
    }

    /**
     * Same split as saveLastUsedImageLocation but under palette keys, so the image browsers and
     * palette browsers remember separate folders and names.
     */
    private void saveLastUsedPaletteLocation(String filePath) {
        String directory = filePath.substring(0, filePath.lastIndexOf("/") + 1);
        String filename = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length());
        if (directory.equals("")) {
            directory = "/";
        }
        Editor editor = preferences.edit();
        editor.putString(prefLastUsedPaletteDirectory, directory);
        editor.putString(prefLastUsedPaletteFilename, filename);
        editor.commit();
    }

    final void resetLastFilename() {
        // The next save browser then offers the default file name instead of the last one used.
        preferences.edit().putString(prefLastUsedFilename, getString(R.string.file_browser_text_default_filename)).commit();
    }

    final void addAdView() {
        // Runs only without pro and only while no banner exists, so repeated calls add at most one
        // banner.
        if (!IsoPixApplication.proFeatures.isActive() && adView == null) {
            adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
            adView.setGravity(Gravity.BOTTOM);
            AdRequest request = new AdRequest();
            // Test devices are registered only while analytics are disabled.
            if (IsoPixApplication.analyticsDisabled) {
                request.addTestDevice(AdRequest.TEST_EMULATOR);
                request.addTestDevice("YOUR_TEST_DEVICE_ID");
            }
            adView.loadAd(request);
            // The layout rules place the banner at the top center of rootLayout, over the game
            // view.
            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            adView.setGravity(Gravity.TOP);
            rootLayout.addView(adView, adParams);
        }
    }

    public void showProOnlyDialog(String settingName) {
        // The dialog offers only a positive button, which hands the setting name to
        // ProUpgradeClickListener.
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.pro_only_option_summary) + "\n\n" + getString(R.string.pro_upgrade_summary))
                .setPositiveButton(R.string.get_pro, new ProUpgradeClickListener(this, this, settingName))
                .show();
    }

    final void saveColorButtons() {
        savePalette(prefColorButtonsColors);
    }

    final void saveDefaultPalette() {
        savePalette(prefDefaultPalette);
    }

    /**
     * Writes "count,c0,c1,..." with each color as a signed decimal int. For example, colors 255,
     * 65535 and -1 give "3,255,65535,-1". loadPalette reads the same format back.
     */
    private void savePalette(String key) {
        int colorsCount = EditorState.palette.getCount();
        String colorsString = Integer.toString(colorsCount);
        for (int i = 0; i < colorsCount; i++) {
            colorsString += "," + EditorState.palette.getColor(i);
        }
        preferences.edit().putString(key, colorsString).commit();
    }

    private void loadColorButtons() {
        loadPalette(prefColorButtonsColors);
    }

    final void loadDefaultPalette() {
        loadPalette(prefDefaultPalette);
    }

    /**
     * Stored palettes have the form "count,c0,c1,...". Count is clamped to
     * PalettePanel.swatches.size. Nothing is applied if fewer entries follow than count says.
     * An empty value, or a null palette, leaves the palette as it is. A bad number stops parsing
     * at that entry, but colors already set before it stay set.
     */
    private void loadPalette(String key) {
        // For example, "2,10,20" splits into three entries: count 2, and 2 + 1 <= 3 holds, so slot
        // 0 gets 10 and slot 1 gets 20. "3,10,20" fails the same test and changes nothing.
        String colorsString = preferences.getString(key, "");
        if (EditorState.palette != null && !colorsString.equals("")) {
            String[] colorsArray = colorsString.split(",");
            try {
                int count = Integer.parseInt(colorsArray[0]);
                if (count > PalettePanel.swatches.size) {
                    count = PalettePanel.swatches.size;
                }
                if (count + 1 <= colorsArray.length) {
                    for (int i = 1; i <= count; i++) {
                        EditorState.palette.setColor(i - 1, Integer.parseInt(colorsArray[i]));
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    final void saveInfoBarFilename() {
        // Callers check EditorState.infoBar for null before calling this.
        preferences.edit().putString(prefInfoBarFilename, EditorState.infoBar.fileName).commit();
    }

    @Override
    public void setImageLoader(ImageLoader imageLoader) {
        // Receives the bytes and size of a loaded image from onActivityResult.
        this.imageLoader = imageLoader;
    }

    @Override
    public void setPasteTarget(PasteTarget pasteTarget) {
        // Receives pasted image bytes from onActivityResult.
        this.pasteTarget = pasteTarget;
    }

    @Override
    public void setCanvas(Canvas value) {
        canvas = value;
    }

    @Override
    public void setCanvasListener(CanvasListener value) {
        canvasListener = value;
    }

    @Override
    public void setImageSaver(ImageSaver value) {
        // Asked by the save-image result to write the chosen path.
        imageSaver = value;
    }

    @Override
    public void setPaletteSaver(PaletteSaver value) {
        // Asked by the save-palette result to export to the chosen path.
        paletteSaver = value;
    }

    @Override
    public void setGridToggler(GridToggler value) {
        // Told the new state each time the grid menu item toggles it.
        gridToggler = value;
    }

    @Override
    public void setShapeListener(ShapeListener value) {
        shapeListener = value;
    }

    @Override
    public void setUiListener(ToggleCallback value) {
        uiListener = value;
    }

    @Override
    public void setDialogListener(DialogListener value) {
        dialogListener = value;
    }

    /**
     * Decodes the file to a Bitmap, re-encodes it into memory through proFeatures.saveBitmap, and
     * records its size. It returns null when the file is missing or unreadable, when saveBitmap
     * reports failure, or on any exception; out of memory also shows a toast. The bitmap is
     * recycled on every path.
     */
    private byte[] loadImageBytes(String filePath) {
        byte[] imageBytes = null;
        File picFile = new File(filePath);

        if (picFile.exists() && picFile.canRead()) {
            Bitmap bitmap = null;
            FileInputStream imageInStream = null;
            try {
                imageInStream = new FileInputStream(picFile);

                Options options = new Options();
                // Dithering is turned off so decoded pixel colors are not altered.
                options.inDither = false;
                bitmap = BitmapFactory.decodeStream(imageInStream, null, options);
                imageInStream.close();

                ByteArrayOutputStream bytesStream = new ByteArrayOutputStream();
                if (!IsoPixApplication.proFeatures.saveBitmap(bitmap, bytesStream)) {
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    return imageBytes;
                }

                // Read before recycle, since the bitmap can't be used afterwards.
                loadedImageWidth = bitmap.getWidth();
                loadedImageHeight = bitmap.getHeight();

                bitmap.recycle();
                imageBytes = bytesStream.toByteArray();
            } catch (OutOfMemoryError e) {
                if (bitmap != null) {
                    bitmap.recycle();
                }
                showToast(getString(R.string.toast_out_of_memory));
                e.printStackTrace();
            } catch (Exception e) {
                if (bitmap != null) {
                    bitmap.recycle();
                }
                e.printStackTrace();
            } finally {
                // also on a decoding error, where the close above is skipped
                closeStream(imageInStream);
            }
        }

        return imageBytes;
    }

    /**
     * Accepts null and only logs a failed close, so it can run in finally blocks where the stream
     * was never opened or was already closed.
     */
    private static void closeStream(FileInputStream stream) {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like loadImageBytes but re-encodes with Bitmap.compress as PNG. If decodeStream
     * returns null for an undecodable file, the compress call throws NullPointerException, and the
     * generic catch turns it into a null result.
     */
    private byte[] loadPngBytes(String filePath) {
        byte[] imageBytes = null;
        File picFile = new File(filePath);

        if (picFile.exists() && picFile.canRead()) {
            Bitmap bitmap = null;
            FileInputStream imageInStream = null;
            try {
                imageInStream = new FileInputStream(picFile);

                Options options = new Options();
                options.inDither = false;
                bitmap = BitmapFactory.decodeStream(imageInStream, null, options);
                imageInStream.close();

                ByteArrayOutputStream bytesStream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument 0 does not lower fidelity.
                if (!bitmap.compress(CompressFormat.PNG, 0, bytesStream)) {
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    return imageBytes;
                }

                loadedImageWidth = bitmap.getWidth();
                loadedImageHeight = bitmap.getHeight();

                bitmap.recycle();
                imageBytes = bytesStream.toByteArray();
            } catch (OutOfMemoryError e) {
                if (bitmap != null) {
                    bitmap.recycle();
                }
                showToast(getString(R.string.toast_out_of_memory));
                e.printStackTrace();
            } catch (Exception e) {
                if (bitmap != null) {
                    bitmap.recycle();
                }
                e.printStackTrace();
            } finally {
                // also on a decoding error, where the close above is skipped
                closeStream(imageInStream);
            }
        }

        return imageBytes;
    }

    /**
     * Configures the file browser in save mode with localized labels. It starts in the last-used
     * image directory if that still exists and is readable, and otherwise in the external storage
     * root when available or "/". The name offered is the last one used or the default string.
     */
    public void openSaveImageBrowser() {
        boolean isSaveMode = true;

        Intent intent = new Intent(this, ImageFileBrowserActivity.class);
        intent.putExtra("filename_description", getString(R.string.file_browser_text_filename_description));
        intent.putExtra("description", getString(R.string.text_save_an_image));
        intent.putExtra("current_location", getString(R.string.file_browser_text_current_browsing_location));
        intent.putExtra("go_back_to_the_parent_directory", getString(R.string.file_browser_text_go_back_to_the_parent_directory));
        intent.putExtra("save_button_text", getString(R.string.file_browser_text_save_button));
        intent.putExtra("is_save_mode", isSaveMode);

        String defaultDirectory = ExternalStorage.isAvailable(isSaveMode, "") ? Environment.getExternalStorageDirectory() + "/" : "/";
        String lastUsedDirectory = preferences.getString(prefLastUsedDirectory, "");
        // For example, if the last-used directory was deleted, isDirectory fails and the browser
        // opens in the default directory.
        String relevantDirectory = (!lastUsedDirectory.equals("") && new File(lastUsedDirectory).isDirectory() && new File(lastUsedDirectory).canRead()) ? lastUsedDirectory : defaultDirectory;
        String defaultFilename = getString(R.string.file_browser_text_default_filename);
        String lastUsedFilename = preferences.getString(prefLastUsedFilename, "");
        String relevantFilename = lastUsedFilename.equals("") ? defaultFilename : lastUsedFilename;
        intent.putExtra("home_directory", relevantDirectory);
        intent.putExtra("default_filename", relevantFilename);

        startActivityForResult(intent, saveImageRequestCode);
    }

    /**
     * Shares the last-used image directory with the save browser but offers no file name, since
     * load mode picks an existing file.
     */
    public void openLoadImageBrowser() {
        boolean isSaveMode = false;

        Intent intent = new Intent(this, ImageFileBrowserActivity.class);
        intent.putExtra("description", getString(R.string.text_load_an_image));
        intent.putExtra("current_location", getString(R.string.file_browser_text_current_browsing_location));
        intent.putExtra("go_back_to_the_parent_directory", getString(R.string.file_browser_text_go_back_to_the_parent_directory));
        intent.putExtra("save_button_text", getString(R.string.file_browser_text_save_button));
        intent.putExtra("is_save_mode", isSaveMode);

        String defaultDirectory = ExternalStorage.isAvailable(isSaveMode, "") ? Environment.getExternalStorageDirectory() + "/" : "/";
        String lastUsedDirectory = preferences.getString(prefLastUsedDirectory, "");
        String relevantDirectory = (!lastUsedDirectory.equals("") && new File(lastUsedDirectory).isDirectory() && new File(lastUsedDirectory).canRead()) ? lastUsedDirectory : defaultDirectory;
        intent.putExtra("home_directory", relevantDirectory);

        startActivityForResult(intent, loadImageRequestCode);
    }

    /**
     * Scans the image row by row and collects up to 18 distinct colors in order of first
     * appearance. Each color is converted from ARGB to RGBA and written into the palette slots,
     * and the color buttons are then saved. It returns false if the file is unreadable or any
     * exception occurs, with a toast on out of memory.
     */
    private boolean loadColorPaletteFromImage(String filePath) {
        boolean isSuccess = false;
        Bitmap bitmap = null;
        File picFile = new File(filePath);

        if (!picFile.exists() || !picFile.canRead()) {
            return isSuccess;
        }

        FileInputStream imageInStream = null;
        try {
            imageInStream = new FileInputStream(picFile);

            Options options = new Options();
            options.inDither = false;
            bitmap = BitmapFactory.decodeStream(imageInStream, null, options);

            imageInStream.close();

            // Caps the distinct colors collected; the clamp to PalettePanel.swatches.size below is
            // applied separately.
            int colorsMaxCount = 18;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Set<Integer> pixelsSet = new LinkedHashSet<Integer>();

            pixelsLoop:
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Checked before each pixel, so scanning stops once enough colors are found;
                    // the labeled break leaves both loops.
                    if (pixelsSet.size() >= colorsMaxCount) {
                        break pixelsLoop;
                    }

                    // convert ARGB to RGBA
                    int color = bitmap.getPixel(x, y);
                    int a = (color & 0xFF000000);
                    int rgb = (color & 0x00FFFFFF);
                    // >>> shifts in zeros; with >> the sign bit would fill the upper bits. For
                    // example, 0x80FF0000 gives a = 0x80000000 and rgb = 0x00FF0000, so rgb << 8 =
                    // 0xFF000000, a >>> 24 = 0x80, and rgba = 0xFF000080.
                    int rgba = ((rgb << 8) | (a >>> 24));

                    // LinkedHashSet drops duplicates and keeps insertion order, so palette order
                    // follows the first time each color appears, scanning from the top-left.
                    pixelsSet.add(rgba);
                }
            }

            int colorsCount = pixelsSet.size() > PalettePanel.swatches.size ? PalettePanel.swatches.size : pixelsSet.size();

            Object[] colorsArray = pixelsSet.toArray();

            // Only the first colorsCount slots change. For example, a two-color image sets slots 0
            // and 1 and leaves the rest as they were.
            for (int i = 0; i < colorsCount; i++) {
                EditorState.palette.setColor(i, (Integer) colorsArray[i]);
            }

            // Stored at once, so the loaded palette persists even without a later onPause.
            saveColorButtons();
            isSuccess = true;
            bitmap.recycle();
        } catch (OutOfMemoryError e) {
            if (bitmap != null) {
                bitmap.recycle();
            }
            showToast(getString(R.string.toast_out_of_memory));
            e.printStackTrace();
        } catch (Exception e) {
            if (bitmap != null) {
                bitmap.recycle();
            }
            e.printStackTrace();
        } finally {
            // also on a decoding error, where the close above is skipped
            closeStream(imageInStream);
        }

        return isSuccess;
    }

    /**
     * The fields are prefilled with the current image size, and ResizeCanvasClickListener handles
     * confirmation.
     */
    private void showChangeCanvasSizeDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.change_image_canvas_size_dialog);
        dialog.setTitle(R.string.dialog_title_create_new_image);
        dialog.setCancelable(true);
        ((EditText) dialog.findViewById(R.id.width_edit_text)).setText(Integer.toString(EditorState.imageWidth));
        ((EditText) dialog.findViewById(R.id.height_edit_text)).setText(Integer.toString(EditorState.imageHeight));
        dialog.findViewById(R.id.ok_button).setOnClickListener(new ResizeCanvasClickListener(this, dialog));
        dialog.findViewById(R.id.cancel_button).setOnClickListener(new DismissDialogClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Reuses the last-used image directory; the result comes back under pasteImageRequestCode.
     */
    private void openPasteImageBrowser() {
        boolean isSaveMode = false;

        Intent intent = new Intent(this, ImageFileBrowserActivity.class);
        intent.putExtra("description", getString(R.string.text_load_an_image_to_paste_from));
        intent.putExtra("current_location", getString(R.string.file_browser_text_current_browsing_location));
        intent.putExtra("go_back_to_the_parent_directory", getString(R.string.file_browser_text_go_back_to_the_parent_directory));
        intent.putExtra("save_button_text", getString(R.string.file_browser_text_save_button));
        intent.putExtra("is_save_mode", isSaveMode);

        String defaultDirectory = ExternalStorage.isAvailable(isSaveMode, "") ? Environment.getExternalStorageDirectory() + "/" : "/";
        String lastUsedDirectory = preferences.getString(prefLastUsedDirectory, "");
        String relevantDirectory = (!lastUsedDirectory.equals("") && new File(lastUsedDirectory).isDirectory() && new File(lastUsedDirectory).canRead()) ? lastUsedDirectory : defaultDirectory;
        intent.putExtra("home_directory", relevantDirectory);

        startActivityForResult(intent, pasteImageRequestCode);
    }

    public void showNewImageDialog() {
        // A one-element array lets the color listener change the color that the OK listener later
        // reads, because both receive the same array.
        final int[] backgroundColorHolder = new int[]{preferences.getInt(prefNewImageBackgroundColor, Color.WHITE)};

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.new_image_dialog);
        dialog.setTitle(R.string.dialog_title_create_new_image);
        dialog.setCancelable(true);

        // override default layout, when needed
        dialog.findViewById(R.id.dimensions_block).setVisibility(View.VISIBLE);
        // A stored transparent background shows as a white swatch with the transparent checkbox
        // ticked.
        if (backgroundColorHolder[0] == Color.TRANSPARENT) {
            backgroundColorHolder[0] = Color.WHITE;
            ((CheckBox) dialog.findViewById(R.id.transparent_background_check_box)).setChecked(true);
        }

        dialog.findViewById(R.id.background_color_image_view).setBackgroundColor(backgroundColorHolder[0]);
        ((EditText) dialog.findViewById(R.id.width_edit_text)).setText(Integer.toString(preferences.getInt(prefNewImageWidth, defaultImageWidth)));
        ((EditText) dialog.findViewById(R.id.height_edit_text)).setText(Integer.toString(preferences.getInt(prefNewImageHeight, defaultImageHeight)));

        // Screens under 300 pixels tall get a compact layout: padding, separators and the swatch
        // margins are removed.
        if (Config.screenHeight < 300) {
            dialog.findViewById(R.id.dialog_layout).setPadding(0, 0, 0, 0);
            dialog.findViewById(R.id.separator_one).setVisibility(View.GONE);
            dialog.findViewById(R.id.separator_two).setVisibility(View.GONE);
            dialog.findViewById(R.id.separator_three).setVisibility(View.GONE);

            LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) dialog.findViewById(R.id.background_color_image_view).getLayoutParams());
            params.setMargins(0, 0, 0, 0);
            dialog.findViewById(R.id.background_color_image_view).setLayoutParams(params);
        }

        // Both listeners share backgroundColorHolder and the dialog.
        dialog.findViewById(R.id.change_color_button).setOnClickListener(new PaletteColorClickListener(this, backgroundColorHolder, dialog));
        dialog.findViewById(R.id.ok_button).setOnClickListener(new ConfirmNewImageClickListener(this, dialog, backgroundColorHolder));
        dialog.findViewById(R.id.cancel_button).setOnClickListener(new DismissDialogClickListener(this, dialog));
        dialog.show();
    }

    public void openSavePaletteBrowser() {
        boolean isSaveMode = true;

        Intent intent = new Intent(this, ImageFileBrowserActivity.class);
        intent.putExtra("filename_description", getString(R.string.file_browser_text_color_palette_filename_description));
        intent.putExtra("description", getString(R.string.text_save_a_color_palette));
        intent.putExtra("current_location", getString(R.string.file_browser_text_current_browsing_location));
        intent.putExtra("go_back_to_the_parent_directory", getString(R.string.file_browser_text_go_back_to_the_parent_directory));
        intent.putExtra("save_button_text", getString(R.string.file_browser_text_save_button));
        intent.putExtra("is_save_mode", isSaveMode);

        String defaultDirectory = ExternalStorage.isAvailable(isSaveMode, "") ? Environment.getExternalStorageDirectory() + "/" : "/";
        String lastUsedDirectory = preferences.getString(prefLastUsedPaletteDirectory, "");
        String relevantDirectory = (!lastUsedDirectory.equals("") && new File(lastUsedDirectory).isDirectory() && new File(lastUsedDirectory).canRead()) ? lastUsedDirectory : defaultDirectory;
        String defaultFilename = getString(R.string.file_browser_text_color_palette_default_filename);
        String lastUsedFilename = preferences.getString(prefLastUsedPaletteFilename, "");
        String relevantFilename = lastUsedFilename.equals("") ? defaultFilename : lastUsedFilename;
        intent.putExtra("home_directory", relevantDirectory);
        intent.putExtra("default_filename", relevantFilename);

        startActivityForResult(intent, savePaletteRequestCode);
    }

    public void openLoadPaletteBrowser() {
        boolean isSaveMode = false;

        Intent intent = new Intent(this, ImageFileBrowserActivity.class);
        intent.putExtra("description", getString(R.string.text_load_a_color_palette));
        intent.putExtra("current_location", getString(R.string.file_browser_text_current_browsing_location));
        intent.putExtra("go_back_to_the_parent_directory", getString(R.string.file_browser_text_go_back_to_the_parent_directory));
        intent.putExtra("save_button_text", getString(R.string.file_browser_text_save_button));
        intent.putExtra("is_save_mode", isSaveMode);

        String defaultDirectory = ExternalStorage.isAvailable(isSaveMode, "") ? Environment.getExternalStorageDirectory() + "/" : "/";
        String lastUsedDirectory = preferences.getString(prefLastUsedPaletteDirectory, "");
        String relevantDirectory = (!lastUsedDirectory.equals("") && new File(lastUsedDirectory).isDirectory() && new File(lastUsedDirectory).canRead()) ? lastUsedDirectory : defaultDirectory;
        intent.putExtra("home_directory", relevantDirectory);

        startActivityForResult(intent, loadPaletteRequestCode);
    }

    private void showDefaultPaletteDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.change_default_palette_dialog);
        dialog.setTitle(R.string.dialog_title_change_default_palette);
        dialog.setCancelable(true);

        // The two buttons either make the current palette the default or turn the default palette
        // off, through their own listeners.
        dialog.findViewById(R.id.use_current_palette_as_the_default_palette_button).setOnClickListener(new UseCurrentPaletteClickListener(this, dialog));
        dialog.findViewById(R.id.do_not_use_a_default_palette_button).setOnClickListener(new DefaultPaletteUnsetListener(this, dialog));
        dialog.show();
    }

    public void showChangeBackgroundDialog() {
        // Starts from the current image background, not the new-image default, and reuses the
        // new-image layout with its size fields hidden.
        final int[] backgroundColorHolder = new int[]{currentImageBackgroundColor};

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.new_image_dialog);
        dialog.setTitle(R.string.dialog_title_change_background_color);
        dialog.setCancelable(true);

        // override default layout, when needed
        dialog.findViewById(R.id.dimensions_block).setVisibility(View.GONE);
        if (backgroundColorHolder[0] == Color.TRANSPARENT) {
            backgroundColorHolder[0] = Color.WHITE;
            ((CheckBox) dialog.findViewById(R.id.transparent_background_check_box)).setChecked(true);
        }

        dialog.findViewById(R.id.background_color_image_view).setBackgroundColor(backgroundColorHolder[0]);
        dialog.findViewById(R.id.change_color_button).setOnClickListener(new PaletteColorClickListener(this, backgroundColorHolder, dialog));
        dialog.findViewById(R.id.ok_button).setOnClickListener(new BackgroundColorClickListener(this, dialog, backgroundColorHolder));
        dialog.findViewById(R.id.cancel_button).setOnClickListener(new DismissListener(this, dialog));
        dialog.show();
    }

    @Override
    public void openColorPicker(int index, ColorPickerCallback colorPickerCallback) {
        this.colorPickerCallback = colorPickerCallback;
        this.colorPickerIndex = index;
        // The dialog is not built here. The handler message leads to it, and showColorPickerDialog
        // reads the index and callback stored just above, so they must be set before the message
        // is sent.
        handler.sendEmptyMessage(EditorAction.OPEN_COLOR_PICKER_DIALOG.ordinal());
    }

    public void showColorPickerDialog() {
        // The picker is sized to the activity's content view, and its result reaches the stored
        // callback through ActivityCallbackBridge.
        ColorPickerDialog dialog = new ColorPickerDialog(this,
                new ActivityCallbackBridge(this, colorPickerCallback),
                colorPickerIndex,
                getWindow().getDecorView().findViewById(Window.ID_ANDROID_CONTENT).getWidth(),
                getWindow().getDecorView().findViewById(Window.ID_ANDROID_CONTENT).getHeight());

        dialog.show();
    }

    @Override
    public void saveImageBytes(byte[] imageData, String filePath) {
        saveBytesToFile(imageData, filePath, false);
    }

    @Override
    public void saveBytesToFile(byte[] imageData, String filePath, boolean saveAsPalette) {
        if (imageData == null) {
            showToast(getString(saveAsPalette ? R.string.toast_error_saving_color_palette : R.string.toast_error_saving_image));
            return;
        }

        Bitmap bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
        OutputStream outStream;
        boolean written;
        try {
            outStream = new FileOutputStream(filePath);
            // The compress result is kept before closing, so a failed write is reported even when
            // close succeeds.
            written = bitmap.compress(Bitmap.CompressFormat.PNG, 80, outStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            showToast(getString(saveAsPalette ? R.string.toast_error_saving_color_palette : R.string.toast_error_saving_image));
            return;
        }
        if (outStream != null) {
            try {
                outStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                showToast(getString(saveAsPalette ? R.string.toast_error_saving_color_palette : R.string.toast_error_saving_image));
                return;
            }
        }
        // false when a write failed, for example on a full disk
        if (!written) {
            showToast(getString(saveAsPalette ? R.string.toast_error_saving_color_palette : R.string.toast_error_saving_image));
            return;
        }

        showToast(getString(saveAsPalette ? R.string.toast_color_palette_saved : R.string.toast_image_saved) + filePath);
    }

    @Override
    public void showMessageDialog(String message) {
        new MessageDialog(this, message);
    }

    void showToast(String message) {
        showToastWithDuration(message, Toast.LENGTH_LONG);
    }

    void showToastWithDuration(String message, int duration) {
        // runOnUiThread lets toasts be requested from any thread.
        runOnUiThread(new ToastMessageRunnable(this, message, duration));
    }

    void showHintMessage(int messageId) {
        // Tool hints stay 2000 ms, with no follow-up message.
        showThrottledHint(messageId, 2000, 0);
    }

    void showThrottledHint(int messageId, int displayTimeInMillis, int finalMessageId) {
        if (showHelpMessage) {
            // the same hint is shown again only after the interval has passed
            if (messageId != lastToastId || System.currentTimeMillis() > lastToastTime + toastIntervalMillis) {
                // Example: a hint shown at t = 0 is skipped if asked again at t = 3000, and shown
                // again at t = 7000 because 7000 > 0 + 6000. A different hint is shown at once.
                // With help messages off, nothing is shown.
                lastToastTime = System.currentTimeMillis();
                lastToastId = messageId;
                runOnUiThread(new TimedToastRunnable(this, messageId, displayTimeInMillis, finalMessageId));
            }
        }
    }

    public void openPreferences() {
        Intent intent = new Intent(this, IsoPixPreferenceActivity.class);
        // Opened without a result; changes are picked up by onResume.
        startActivity(intent);
    }

    @Override
    public void showPenToolHint() {
        showHintMessage(R.string.toast_pen_tool);
    }

    @Override
    public void showEraserToolHint() {
        showHintMessage(R.string.toast_eraser_tool);
    }

    @Override
    public void showFillToolHint() {
        showHintMessage(R.string.toast_fill_tool);
    }

    @Override
    public void showLineToolHint() {
        showHintMessage(R.string.toast_line_shape_tool);
    }

    @Override
    public void showSelectionToolHint() {
        showHintMessage(R.string.toast_selection_tool);
    }

    @Override
    public void showMoveToolHint() {
        showHintMessage(R.string.toast_move_tool);
    }

    @Override
    public void showDisabledMoveToolHint() {
        showHintMessage(R.string.toast_disabled_move_tool);
    }

    @Override
    public void showColorButtonHint() {
        showHintMessage(R.string.toast_color_button);
    }

    @Override
    public void showUndoHint() {
        showHintMessage(R.string.toast_undo);
    }

    @Override
    public void showCopyHint() {
        showHintMessage(R.string.toast_copy);
    }

    @Override
    public void showCutHint() {
        showHintMessage(R.string.toast_cut);
    }

    @Override
    public void showColorDropperHint() {
        showHintMessage(R.string.toast_color_dropper);
    }

    @Override
    public void showMoveButtonHint() {
        showHintMessage(R.string.toast_move_button);
    }

    @Override
    public void showResumeError() {
        showToast(getString(R.string.toast_error_resuming));
    }

    @Override
    public void showImageLoadError() {
        showToast(getString(R.string.toast_image_loading_error));
    }

    @Override
    public void restorePalettes() {
        // A pending request with the use-default flag set loads the default palette and copies it
        // into the color-buttons key, so later loads return it. Otherwise the saved color buttons
        // are loaded. The flag is cleared after one use.
        if (defaultPaletteLoadPending) {
            boolean switchUseDefaultPalette = preferences.getBoolean(prefIsUseDefaultPalette, false);
            if (switchUseDefaultPalette) {
                loadDefaultPalette();
                saveColorButtons();
            } else {
                loadColorButtons();
            }
            defaultPaletteLoadPending = false;
        } else {
            loadColorButtons();
        }
    }

    @Override
    public void onColorButtonsChanged() {
        // Every change is persisted at once.
        saveColorButtons();
    }

    @Override
    public void onColorChanged(int width, int height, int color) {
        // Updates the current background here, then hands the color and size to
        // SaveNewImageSettingsRunnable on the UI thread.
        currentImageBackgroundColor = color;
        runOnUiThread(new SaveNewImageSettingsRunnable(this, color, width, height));
    }

    @Override
    public void updateInfoBar() {
        if (EditorState.infoBar != null) {
            // Zoom is shown as a percentage; for example, zoom 4 gives 400. The file name comes
            // from preferences.
            EditorState.infoBar.setInfo(preferences.getString(prefInfoBarFilename, "untitled"), Integer.valueOf(EditorState.imageWidth), Integer.valueOf(EditorState.imageHeight), Integer.valueOf(EditorState.canvas.zoom * 100));
        }
    }

    @Override
    public void requestDefaultPaletteLoad() {
        defaultPaletteLoadPending = true;
    }

    @Override
    public String getStorageDirectory() {
        return StorageUtils.getStorageDirectory(this);
    }

    @Override
    public String getCacheDirectory() {
        // The subdirectory is named by cacheDirectoryName.
        return StorageUtils.getSubdirectory(this, cacheDirectoryName);
    }

    @Override
    public void initStorage(String parentDir) {
        StorageUtils.initStorage(this, parentDir);
    }

    @Override
    public void resetStorage() {
        StorageUtils.resetStorage(this);
    }

    @Override
    public void showOptionsMenu() {
        // Posted to the UI thread.
        runOnUiThread(new OpenOptionsMenuRunnable(this));
    }

    public boolean isLicensed() {
        return licenseChecker == null ? false : licenseChecker.isSupported(this);
    }

    @Override
    public int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    @Override
    public boolean shouldShowMoveZoomButtons() {
        return showMoveZoomButtons;
    }

    @Override
    public boolean shouldShowMenuBackButtons() {
        return showMenuBackButtons;
    }

    @Override
    public int getDefaultZoomLevel() {
        // Clamps the stored percent to 100..1600, then integer-divides by 100: 50 gives 1, 250
        // gives 2, and 3200 gives 16.
        return (Math.max(Math.min(preferences.getInt(prefDefaultZoomLevel, 100), 1600), 100) / 100);
    }

    @Override
    public int getCheckerboardColorOne() {
        return checkerboardColorOne;
    }

    @Override
    public int getCheckerboardColorTwo() {
        return checkerboardColorTwo;
    }

    @Override
    public void reportException(Exception e) {
        // ACRA sends the report without stopping the app.
        ACRA.getErrorReporter().handleSilentException(e);
    }

    @Override
    public boolean isGridShown() {
        return showGrid;
    }

    @Override
    public boolean isInfoBarShown() {
        return showInfoBar;
    }

    @Override
    public int getGridColor() {
        // Each getter here re-reads the preference and refreshes its field. The grid warning in
        // onOptionsItemSelected therefore sees the value last fetched here or in onResume.
        gridColor = IsoPixApplication.proFeatures.readInt(preferences, prefGridColor, 0xFF191919);
        return gridColor;
    }

    @Override
    public int getGridWidth() {
        gridWidth = IsoPixApplication.proFeatures.readInt(preferences, prefGridWidth, 1);
        return gridWidth;
    }

    @Override
    public int getGridHeight() {
        gridHeight = IsoPixApplication.proFeatures.readInt(preferences, prefGridHeight, 1);
        return gridHeight;
    }

    @Override
    public int getAppBackgroundColor() {
        appBackgroundColor = IsoPixApplication.proFeatures.readInt(preferences, prefAppBackgroundColor, 0xFF333333);
        return appBackgroundColor;
    }

    @Override
    public boolean shouldShow18ColorPaletteSlots() {
        return show18ColorPaletteSlots;
    }

    @Override
    public boolean isMultiplePasteEnabled() {
        return enableMultiplePaste;
    }

    @Override
    public boolean isProEnabled() {
        // Pro status comes from proFeatures.isActive on each call.
        return IsoPixApplication.proFeatures.isActive();
    }
}
