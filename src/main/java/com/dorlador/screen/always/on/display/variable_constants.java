package com.dorlador.screen.always.on.display;

/**
 * Marker interface that ClocksAdapter implements; it holds no members.
 */
public interface variable_constants {
}
