/* Stand-in for the libGDX engine: see README, "Stand-ins". */
package com.badlogic.gdx.utils;

import java.util.Arrays;

/**
 * An ordered list.
 */
public class Array<T> {
	Object[] items = new Object[16];
	public int size;

	public void add(T value) {
		if (size == items.length) {
			items = Arrays.copyOf(items, size * 2);
		}
		items[size++] = value;
	}

	@SuppressWarnings("unchecked")
	public T get(int index) {
		if (index >= size) {
			throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
		}
		return (T) items[index];
	}
}
