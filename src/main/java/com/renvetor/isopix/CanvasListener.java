package com.renvetor.isopix;

/**
 * Listens to the canvas. Nothing calls it yet.
 */
public interface CanvasListener {
}
