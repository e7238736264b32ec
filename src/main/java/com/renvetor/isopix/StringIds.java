/*
 * Declares 169 named int constants covering each value from 2131230720 to 2131230888 exactly once.
 * They are grouped by topic, not listed in numeric order. As compile-time constants they are
 * copied into every class that reads them, so changing a value here does not reach callers until
 * they are recompiled. Because no two values are equal, any of them can serve as a case label
 * alongside the others in one switch.
 */
package com.renvetor.isopix;

public final class StringIds {
	/**
	 * app_name takes the lowest value, 2131230720, and the next eight fields follow it in
	 * declaration order up to 2131230728.
	 */
	public static final int app_name = 2131230720;
	public static final int renvetor_creations_url = 2131230721;
	public static final int renvetor_faq_url = 2131230722;
	public static final int crash_toast_text = 2131230723;
	public static final int debug_message = 2131230724;
	public static final int link_cannot_be_opened_dialog_text = 2131230725;
	public static final int link_cannot_be_opened_dialog_copy_button_text = 2131230726;
	public static final int link_cannot_be_opened_dialog_copy_done = 2131230727;
	public static final int link_cannot_be_opened_from_textview = 2131230728;
	/**
	 * rate and rate_summary sit far above their neighbours, at 2131230880 and 2131230881, so
	 * nothing in this class ties a field's position to its value.
	 */
	public static final int rate = 2131230880;
	public static final int rate_summary = 2131230881;
	/**
	 * yes and no pick up the run again at 2131230729 and 2131230730, directly after
	 * link_cannot_be_opened_from_textview at 2131230728.
	 */
	public static final int yes = 2131230729;
	public static final int no = 2131230730;
	public static final int pro_only = 2131230731;
	/**
	 * The options_menu_ group holds eighteen values from 2131230732 to 2131230749, but it is
	 * declared out of order: image_menu (2131230733) comes after colors_menu (2131230734) and
	 * options (2131230735).
	 */
	public static final int options_menu_file_menu = 2131230732;
	public static final int options_menu_colors_menu = 2131230734;
	public static final int options_menu_options = 2131230735;
	public static final int options_menu_image_menu = 2131230733;
	public static final int options_menu_change_image_canvas_size = 2131230736;
	/**
	 * change_background takes 2131230744, out of step with its neighbours; the six fields below it
	 * fill 2131230737 to 2131230743, with new at 2131230743 taking the last of those.
	 */
	public static final int options_menu_change_background = 2131230744;
	public static final int options_menu_paste_from_another_image_file = 2131230737;
	public static final int options_menu_load_color_palette = 2131230738;
	public static final int options_menu_save_color_palette = 2131230739;
	public static final int options_menu_set_default_color_palette = 2131230740;
	public static final int options_menu_save = 2131230741;
	public static final int options_menu_load = 2131230742;
	public static final int options_menu_new = 2131230743;
	/**
	 * exit (2131230746) is declared before setup (2131230745); only the declaration order is
	 * swapped, and each keeps its own value.
	 */
	public static final int options_menu_exit = 2131230746;
	public static final int options_menu_setup = 2131230745;
	public static final int options_menu_save_load_palette = 2131230747;
	/**
	 * show_grid and hide_grid hold the adjacent values 2131230748 and 2131230749, which close the
	 * options menu range.
	 */
	public static final int options_menu_show_grid = 2131230748;
	public static final int options_menu_hide_grid = 2131230749;
	/**
	 * Wherever a base name and a name ending in _summary both appear in this class, the summary is
	 * one above the base, for example 2131230832 here and 2131230833 for its summary; every such
	 * pair below follows this rule.
	 */
	public static final int is_show_18_color_palette_slots = 2131230832;
	public static final int is_show_18_color_palette_slots_summary = 2131230833;
	public static final int is_show_info_bar = 2131230834;
	public static final int is_show_info_bar_summary = 2131230835;
	public static final int app_background_color = 2131230836;
	public static final int app_background_color_summary = 2131230837;
	public static final int general_category = 2131230827;
	public static final int is_show_help_messages = 2131230828;
	public static final int is_show_help_messages_summary = 2131230829;
	public static final int is_show_move_zoom_buttons = 2131230830;
	public static final int is_show_move_zoom_buttons_summary = 2131230831;
	/**
	 * is_show_menu_back_buttons jumps to 2131230846, past the free_ values 2131230838 to
	 * 2131230845, which are declared further down.
	 */
	public static final int is_show_menu_back_buttons = 2131230846;
	public static final int is_show_menu_back_buttons_summary = 2131230847;
	public static final int icon_size = 2131230848;
	public static final int icon_size_summary = 2131230849;
	public static final int default_zoom_level = 2131230850;
	public static final int default_zoom_level_summary = 2131230851;
	/**
	 * Category fields take a single value with no summary partner: tools_category is 2131230852,
	 * grid_category is 2131230855 and checkerboard_category is 2131230864.
	 */
	public static final int tools_category = 2131230852;
	public static final int is_enable_multiple_paste = 2131230853;
	public static final int is_enable_multiple_paste_summary = 2131230854;
	public static final int grid_category = 2131230855;
	public static final int grid_color = 2131230856;
	public static final int grid_color_summary = 2131230857;
	public static final int grid_width = 2131230858;
	public static final int grid_width_summary = 2131230859;
	public static final int grid_height = 2131230860;
	public static final int grid_height_summary = 2131230861;
	public static final int checkerboard_category = 2131230864;
	public static final int checkerboard_color_one = 2131230865;
	public static final int checkerboard_color_one_summary = 2131230866;
	public static final int checkerboard_color_two = 2131230867;
	public static final int checkerboard_color_two_summary = 2131230868;
	/**
	 * pro_only_option_summary (2131230872) has no base field and sits one above get_pro
	 * (2131230871), which is declared after it. It is not paired with pro_only, whose value is
	 * 2131230731.
	 */
	public static final int pro_only_option_summary = 2131230872;
	public static final int get_pro = 2131230871;
	/**
	 * Each free_ field repeats another field's name with a different value, for example
	 * free_is_show_info_bar is 2131230840 against is_show_info_bar at 2131230834, so the two names
	 * never resolve to the same number.
	 */
	public static final int free_is_show_18_color_palette_slots = 2131230838;
	public static final int free_is_show_18_color_palette_slots_summary = 2131230839;
	public static final int free_is_show_info_bar = 2131230840;
	public static final int free_is_show_info_bar_summary = 2131230841;
	public static final int free_app_background_color = 2131230842;
	public static final int free_app_background_color_summary = 2131230843;
	public static final int free_more_options = 2131230844;
	public static final int free_more_options_summary = 2131230845;
	/**
	 * free_grid_options and its summary, 2131230862 and 2131230863, lie between
	 * grid_height_summary (2131230861) and checkerboard_category (2131230864) rather than beside
	 * the other free_ values.
	 */
	public static final int free_grid_options = 2131230862;
	public static final int free_grid_options_summary = 2131230863;
	public static final int free_checkerboard_color_options = 2131230869;
	public static final int free_checkerboard_color_options_summary = 2131230870;
	/**
	 * about_category starts the last run, 2131230873 to 2131230888, which skips over rate and
	 * rate_summary (2131230880 and 2131230881), both declared near the top.
	 */
	public static final int about_category = 2131230873;
	public static final int instructions = 2131230874;
	public static final int instructions_summary = 2131230875;
	public static final int faq = 2131230876;
	public static final int faq_summary = 2131230877;
	public static final int readme = 2131230878;
	public static final int readme_summary = 2131230879;
	public static final int pro_upgrade = 2131230882;
	public static final int pro_upgrade_summary = 2131230883;
	public static final int copyright = 2131230884;
	public static final int copyright_summary = 2131230885;
	/**
	 * The three _content fields take the top values, 2131230886 to 2131230888, and have no summary
	 * partner.
	 */
	public static final int instructions_content = 2131230886;
	public static final int readme_content = 2131230887;
	public static final int changelog_content = 2131230888;
	/**
	 * Dialog titles run from 2131230781 to 2131230785, with the background colour title and the
	 * canvas size title swapped in declaration order.
	 */
	public static final int dialog_title_create_new_image = 2131230781;
	public static final int dialog_title_change_image_canvas_size = 2131230783;
	public static final int dialog_title_change_background_color = 2131230782;
	public static final int dialog_title_change_default_palette = 2131230784;
	public static final int dialog_title_warning = 2131230785;
	/**
	 * The ten warning text fields take consecutive values from 2131230786 to 2131230795 in exactly
	 * their declaration order, so here position and value agree.
	 */
	public static final int change_image_canvas_size_warning_dialog_text_resizing = 2131230786;
	public static final int change_image_canvas_size_warning_dialog_text_to = 2131230787;
	public static final int change_image_canvas_size_warning_dialog_text_will_remove = 2131230788;
	public static final int change_image_canvas_size_warning_dialog_text_pixels = 2131230789;
	public static final int change_image_canvas_size_warning_dialog_text_bottom_before = 2131230790;
	public static final int change_image_canvas_size_warning_dialog_text_bottom_after = 2131230791;
	public static final int change_image_canvas_size_warning_dialog_text_and = 2131230792;
	public static final int change_image_canvas_size_warning_dialog_text_right_before = 2131230793;
	public static final int change_image_canvas_size_warning_dialog_text_right_after = 2131230794;
	public static final int change_image_canvas_size_warning_dialog_text_question = 2131230795;
	/**
	 * The save and load image fields are swapped relative to their values: text_load_an_image is
	 * 2131230796 and text_save_an_image is 2131230797.
	 */
	public static final int text_save_an_image = 2131230797;
	public static final int text_load_an_image = 2131230796;
	public static final int text_load_a_color_palette = 2131230798;
	public static final int text_save_a_color_palette = 2131230799;
	public static final int text_load_an_image_to_paste_from = 2131230800;
	/**
	 * The sixteen fields from here down to color_picker_dialog_pro_ad fill 2131230801 to
	 * 2131230816 in the order they are declared.
	 */
	public static final int new_image_dialog_image_width = 2131230801;
	public static final int new_image_dialog_image_height = 2131230802;
	public static final int new_image_dialog_image_background_color = 2131230803;
	public static final int new_image_dialog_image_change_color_button_text = 2131230804;
	public static final int new_image_dialog_image_transparent_background = 2131230805;
	public static final int change_image_canvas_size_dialog_image_width = 2131230806;
	public static final int change_image_canvas_size_dialog_image_height = 2131230807;
	public static final int change_default_palette_dialog_use_current_palette_as_the_default_palette_button_text = 2131230808;
	public static final int change_default_palette_dialog_do_not_use_a_default_palette_button_text = 2131230809;
	public static final int color_picker_dialog_pick_a_color_tab_text = 2131230810;
	public static final int color_picker_dialog_advanced_tab_text = 2131230811;
	public static final int color_picker_dialog_save_load_colors_tab_text = 2131230812;
	public static final int color_picker_dialog_save_color_button_text = 2131230813;
	public static final int color_picker_dialog_load_color_button_text = 2131230814;
	public static final int color_picker_dialog_toast_value_cannot_be_larger_than = 2131230815;
	public static final int color_picker_dialog_pro_ad = 2131230816;
	/**
	 * The file browser fields span 2131230817 to 2131230826, but the two colour palette filename
	 * fields (2131230825 and 2131230826) are declared before current_browsing_location at
	 * 2131230819.
	 */
	public static final int file_browser_text_default_filename = 2131230817;
	public static final int file_browser_text_filename_description = 2131230818;
	public static final int file_browser_text_color_palette_default_filename = 2131230825;
	public static final int file_browser_text_color_palette_filename_description = 2131230826;
	public static final int file_browser_text_current_browsing_location = 2131230819;
	public static final int file_browser_text_go_back_to_the_parent_directory = 2131230820;
	public static final int file_browser_text_save_button = 2131230821;
	public static final int file_browser_toast_directory_cannot_be_read = 2131230822;
	public static final int file_browser_toast_invalid_filename = 2131230823;
	public static final int file_browser_question_overwrite_existing_file = 2131230824;
	/**
	 * The toast_ block holds 31 values from 2131230750 to 2131230780. The two welcome fields are
	 * declared first even though they hold 2131230761 and 2131230762, and toast_undo (2131230763)
	 * is declared near the end.
	 */
	public static final int toast_welcome = 2131230761;
	public static final int toast_welcome_single_touch = 2131230762;
	public static final int toast_image_loading_error = 2131230750;
	public static final int toast_image_loaded = 2131230751;
	public static final int toast_image_saved = 2131230752;
	public static final int toast_warning_loaded_image_to_paste_is_too_big = 2131230760;
	public static final int toast_error_saving_image = 2131230753;
	/**
	 * toast_image_size_may_be_too_large takes 2131230777, right after toast_error_resuming at
	 * 2131230776, rather than a value near the other image toasts.
	 */
	public static final int toast_image_size_may_be_too_large = 2131230777;
	public static final int toast_improper_dimensions = 2131230754;
	public static final int toast_out_of_memory = 2131230755;
	public static final int toast_color_palette_loading_error = 2131230756;
	public static final int toast_color_palette_loaded = 2131230757;
	public static final int toast_color_palette_saved = 2131230758;
	public static final int toast_error_saving_color_palette = 2131230759;
	/**
	 * The tool toasts run from 2131230764 (pen) to 2131230770, with selection (2131230768) and
	 * move (2131230769) swapped in declaration order.
	 */
	public static final int toast_eraser_tool = 2131230765;
	public static final int toast_fill_tool = 2131230766;
	public static final int toast_line_shape_tool = 2131230767;
	public static final int toast_move_tool = 2131230769;
	public static final int toast_selection_tool = 2131230768;
	public static final int toast_pen_tool = 2131230764;
	public static final int toast_disabled_move_tool = 2131230770;
	public static final int toast_color_button = 2131230771;
	public static final int toast_copy = 2131230772;
	public static final int toast_cut = 2131230773;
	public static final int toast_color_dropper = 2131230774;
	public static final int toast_move_button = 2131230775;
	public static final int toast_undo = 2131230763;
	public static final int toast_error_resuming = 2131230776;
	public static final int toast_grid_visible_only_when_zoomed = 2131230778;
	public static final int toast_default_palette_set = 2131230779;
	public static final int toast_default_palette_unset = 2131230780;
}
