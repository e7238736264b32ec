package com.renvetor.isopix;

/**
 * Listens to the editor's toggles. Nothing calls it yet.
 */
public interface ToggleCallback {
}
