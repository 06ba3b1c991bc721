// Stand-in for YACL's TickBoxControllerBuilder (dev.isxander.yacl3.api.controller.TickBoxControllerBuilder): an on/off tick box.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public final class TickBoxControllerBuilder implements ControllerBuilder<Boolean> {
    private TickBoxControllerBuilder() {
    }

    /**
     * The option argument is dropped; YACL keeps it for the controller.
     */
    public static TickBoxControllerBuilder create(Option<Boolean> option) {
        return new TickBoxControllerBuilder();
    }

    @Override
    public Boolean accept(Boolean value) {
        return value;
    }
}
