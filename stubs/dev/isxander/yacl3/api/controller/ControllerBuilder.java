// Stand-in for YACL's ControllerBuilder (dev.isxander.yacl3.api.controller.ControllerBuilder): checks and normalises a value the player enters.
package dev.isxander.yacl3.api.controller;

/**
 * YACL's ControllerBuilder only builds a Controller, and accept has no counterpart there.
 */
public interface ControllerBuilder<T> {
    /** Returns the value to store, or null when the controller refuses it. */
    T accept(T value);
}
