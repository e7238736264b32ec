package com.renvetor.isopix;

/**
 * Listens to the shape tools. Nothing calls it yet.
 */
public interface ShapeListener {
}
