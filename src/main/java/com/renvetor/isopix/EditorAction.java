package com.renvetor.isopix;

/**
 * What the editor asks the activity's handler to do. A message carries the ordinal.
 */
public enum EditorAction {
	OPEN_COLOR_PICKER_DIALOG
}
