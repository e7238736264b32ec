/*
 * Declares 43 named int constants that take each value from 2131361792 to 2131361834 exactly once,
 * in no numeric order. As compile-time constants they are copied into every class that reads them,
 * so changing a value needs those classes recompiled. Because the values are distinct, any of them
 * can serve as a case label alongside the others in one switch.
 */
package com.renvetor.isopix;

public final class ViewIds {
	public static final int background_color_block = 2131361813;
	public static final int background_color_image_view = 2131361814;
	public static final int buttons_block = 2131361800;
	/**
	 * dialog_layout holds the lowest value, 2131361792;
	 * use_current_palette_as_the_default_palette_button, declared further down, is next at
	 * 2131361793.
	 */
	public static final int dialog_layout = 2131361792;
	public static final int do_not_use_a_default_palette_button = 2131361794;
	public static final int dimensions_block = 2131361795;
	public static final int width_edit_text = 2131361796;
	public static final int height_edit_text = 2131361798;
	public static final int use_current_palette_as_the_default_palette_button = 2131361793;
	public static final int paste_from_another_image_file = 2131361827;
	public static final int change_image_canvas_size_menu_item = 2131361826;
	public static final int change_background_menu_item = 2131361825;
	public static final int preference_layout_root = 2131361818;
	public static final int layout_root = 2131361819;
	public static final int icon = 2131361809;
	public static final int text = 2131361810;
	public static final int separator = 2131361799;
	public static final int new_menu_item = 2131361823;
	public static final int load_menu_item = 2131361822;
	public static final int save_menu_item = 2131361821;
	/**
	 * exit_menu_item holds the top value, 2131361834, although it is declared mid-class. A new
	 * field needs a value not already used here, or two fields could no longer share one switch.
	 */
	public static final int exit_menu_item = 2131361834;
	public static final int current_location = 2131361808;
	public static final int separator_one = 2131361797;
	public static final int separator_two = 2131361812;
	public static final int separator_three = 2131361817;
	public static final int description = 2131361803;
	public static final int ok_button = 2131361801;
	public static final int cancel_button = 2131361802;
	public static final int file_name_block = 2131361804;
	public static final int file_name_description_text = 2131361805;
	public static final int file_name_edit_text = 2131361806;
	public static final int file_name_save_button = 2131361807;
	public static final int set_default_color_palette_menu_item = 2131361831;
	public static final int save_color_palette_menu_item = 2131361829;
	public static final int transparent_background_check_box = 2131361816;
	public static final int change_color_button = 2131361815;
	public static final int load_color_palette_menu_item = 2131361830;
	public static final int toggle_grid_menu_item = 2131361832;
	public static final int options_menu_menu_item = 2131361833;
	public static final int colors_menu_menu_item = 2131361828;
	public static final int file_menu_menu_item = 2131361820;
	public static final int image_menu_menu_item = 2131361824;
	public static final int file_item = 2131361811;
}
