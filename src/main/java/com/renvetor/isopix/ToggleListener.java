/*
 * Holds a Settings reference for a ToggleCallback and defines no methods.
 */
package com.renvetor.isopix;

class ToggleListener implements ToggleCallback {

	final Settings settings;

	ToggleListener(Settings settings) {
		this.settings = settings;
	}

}
