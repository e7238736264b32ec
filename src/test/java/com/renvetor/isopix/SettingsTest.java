/*
 * Opens the preference screen from the editor's options menu and drives it through its ListView:
 * it checks which keys exist in the free build, what clicking entries starts or shows, and that
 * changed values reach the editor only when the editor resumes. open turns the recorded intent
 * into a running IsoPixPreferenceActivity, and click finds the row whose Preference has the key
 * and clicks it.
 */
package com.renvetor.isopix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.ListPreference;
import android.preference.Preference;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/** Opens the settings from the editor's menu. */
	static IsoPixPreferenceActivity open(IsoPixActivity activity) throws Exception {
		// Robolectric only records the started intent, so open checks its target and builds that
		// activity itself.
		TestSupport.select(activity, ViewIds.options_menu_menu_item);
		Intent intent = TestSupport.nextStarted(activity);
		assertEquals(IsoPixPreferenceActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(IsoPixPreferenceActivity.class, intent).setup().get();
	}

	/**
	 * Finds the row by preference key rather than by position, then clicks with the row's real
	 * view as Android would; if no row has the key the test fails.
	 */
	static void click(IsoPixPreferenceActivity settings, String key) {
		ListView list = settings.getListView();
		for (int k = 0; k < list.getCount(); k++) {
			Object item = list.getItemAtPosition(k);
			if (item instanceof Preference && key.equals(((Preference) item).getKey())) {
				list.performItemClick(list.getAdapter().getView(k, null, list), k, k);
				// Idling lets the click's dialog or started intent appear before the caller
				// asserts.
				ShadowLooper.idleMainLooper();
				return;
			}
		}
		fail("no entry " + key);
	}

	@Test
	public void screenHasTheFreeEntriesAndNotTheProOnes() throws Exception {
		IsoPixPreferenceActivity settings = open(TestSupport.start());
		// Free entries, including the free_* placeholders that lead to the pro-only message.
		for (String key : new String[]{"is_show_help_message", "is_show_move_zoom_buttons", "is_show_menu_back_buttons", "icon_size",
				"default_zoom_level", "is_enable_multiple_paste", "free_more_options", "free_grid_options",
				"free_checkerboard_color_options", "instructions", "faq", "readme", "rate", "pro_upgrade", "copyright"}) {
			assertNotNull(key, settings.findPreference(key));
		}
		// Pro-only keys must be absent, not merely disabled.
		for (String key : new String[]{"is_show_info_bar", "is_show_18_color_palette_slots", "app_background_color", "grid_color",
				"grid_width", "grid_height", "checkerboard_color_one", "checkerboard_color_two"}) {
			assertNull(key, settings.findPreference(key));
		}
	}

	@Test
	public void freePlaceholderShowsTheProOnlyMessageWhoseGetProOpensTheListing() throws Exception {
		IsoPixPreferenceActivity settings = open(TestSupport.start());
		click(settings, "free_grid_options");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// startsWith, since more text can follow the summary, as ProTest's two-part message shows.
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith(settings.getString(StringIds.pro_only_option_summary)));

		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		Intent listing = TestSupport.nextStarted(settings);
		assertEquals(Intent.ACTION_VIEW, listing.getAction());
		// The same listing link that ProTest expects from the editor's menu.
		assertEquals("http://market.android.com/details?id=com.renvetor.isopix.pro", listing.getDataString());
	}

	@Test
	public void linkEntriesOpenTheirUrlsAndReadmeAndInstructionsShowTheirTexts() throws Exception {
		IsoPixPreferenceActivity settings = open(TestSupport.start());
		click(settings, "faq");
		// faq starts an intent whose data is the faq URL string resource.
		assertEquals(settings.getString(StringIds.renvetor_faq_url), TestSupport.nextStarted(settings).getDataString());

		click(settings, "readme");
		// The readme dialog shows the readme text followed by the changelog.
		String readme = ((TextView) ShadowDialog.getLatestDialog().findViewById(ViewIds.text)).getText().toString();
		assertTrue(readme.startsWith(settings.getString(StringIds.readme_content)));
		assertTrue(readme.endsWith(settings.getString(StringIds.changelog_content)));

		click(settings, "instructions");
		assertEquals(settings.getString(StringIds.instructions_content),
				((TextView) ShadowDialog.getLatestDialog().findViewById(ViewIds.text)).getText().toString());
	}

	@Test
	public void changedSettingsTakeEffectWhenTheEditorResumes() throws Exception {
		// The controller allows an explicit pause and resume around the changes.
		ActivityController<IsoPixActivity> controller = TestSupport.startController();
		IsoPixActivity activity = controller.get();
		IsoPixPreferenceActivity settings = open(activity);
		// Pausing first means the resume below is the one that must pick up the new values.
		controller.pause();
		// Clicking the checkbox turns the help messages off, since they start on; the two list
		// values are then set directly.
		click(settings, "is_show_help_message");
		((ListPreference) settings.findPreference("icon_size")).setValue("150");
		((ListPreference) settings.findPreference("default_zoom_level")).setValue("400");
		controller.resume();
		ShadowLooper.idleMainLooper();

		// Resetting the count shows that the swatch tap below raises no hint.
		ShadowToast.reset();
		TestSupport.tap(activity, TestSupport.swatch(2));
		assertEquals(0, ShadowToast.shownToastCount());
		// Icon size 150 yields 48-pixel swatches and zoom buttons.
		assertEquals(48, Config.swatchSize);
		assertEquals(48, EditorState.zoomInButton.boundsWidth);
		TestSupport.select(activity, ViewIds.new_menu_item);
		ShadowDialog.getLatestDialog().findViewById(ViewIds.ok_button).performClick();
		ShadowLooper.idleMainLooper();
		// The stored zoom level takes effect when New creates an image, seen here as zoom 4.
		assertEquals(4, EditorState.canvas.zoom);
	}
}
