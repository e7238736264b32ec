/*
 * Holds a Settings reference for a ShapeListener and defines no methods.
 */
package com.renvetor.isopix;

class ToolListener implements ShapeListener {

	final Settings settings;

	ToolListener(Settings settings) {
		this.settings = settings;
	}

}
