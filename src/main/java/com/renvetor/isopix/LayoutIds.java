/*
 * Declares eight named int constants that take every value from 2130903040 to 2130903047 once.
 * Java copies these compile-time constants into each class that reads them, so a changed value
 * reaches callers only after they are recompiled.
 */
package com.renvetor.isopix;

public final class LayoutIds {
	public static final int file_browser_listview_item = 2130903044;
	public static final int file_browser = 2130903042;
	public static final int file_browser_icon_listview_item = 2130903043;
	public static final int new_image_dialog = 2130903045;
	/**
	 * This name also appears in XmlIds with the different value 2130968576, so callers must name
	 * the class to get the right one.
	 */
	public static final int preference = 2130903046;
	public static final int change_default_palette_dialog = 2130903040;
	public static final int change_image_canvas_size_dialog = 2130903041;
	public static final int readme_dialog = 2130903047;
}
