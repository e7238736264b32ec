package com.renvetor.isopix;

/**
 * Listens to the dialogs the editor opens. Nothing calls it yet.
 */
public interface DialogListener {
}
