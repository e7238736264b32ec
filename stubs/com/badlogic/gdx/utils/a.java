/* Stand-in for the libGDX engine (as the first commit names it): see README, "Stand-ins". */
package com.badlogic.gdx.utils;

import java.util.Arrays;

/**
 * Array: an ordered list; b is its size.
 */
public class a {
	Object[] items = new Object[16];
	public int b;

	/** add */
	public void a(Object value) {
		if (b == items.length) {
			items = Arrays.copyOf(items, b * 2);
		}
		items[b++] = value;
	}

	/** get */
	public Object a(int index) {
		if (index >= b) {
			throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + b);
		}
		return items[index];
	}
}
