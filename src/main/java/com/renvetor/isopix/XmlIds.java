/*
 * One compile-time int constant. It shares its name with LayoutIds.preference but not its value,
 * so callers must name the class.
 */
package com.renvetor.isopix;

public final class XmlIds {
	public static final int preference = 2130968576;
}
