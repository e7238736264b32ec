/*
 * Holds a single compile-time int constant, 2131296256, which Java copies into every class that
 * reads it.
 */
package com.renvetor.isopix;

public final class MenuIds {
	public static final int main_menu = 2131296256;
}
