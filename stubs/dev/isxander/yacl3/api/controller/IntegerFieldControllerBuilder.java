// Stand-in for YACL's IntegerFieldControllerBuilder (dev.isxander.yacl3.api.controller.IntegerFieldControllerBuilder): a number field limited to a range.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public final class IntegerFieldControllerBuilder implements ControllerBuilder<Integer> {
    private int min = Integer.MIN_VALUE;
    private int max = Integer.MAX_VALUE;

    private IntegerFieldControllerBuilder() {
    }

    /**
     * The option argument is dropped here; YACL's builder keeps it to build that option's
     * controller.
     */
    public static IntegerFieldControllerBuilder create(Option<Integer> option) {
        return new IntegerFieldControllerBuilder();
    }

    public IntegerFieldControllerBuilder range(int min, int max) {
        this.min = min;
        this.max = max;
        return this;
    }

    @Override
    public Integer accept(Integer value) {
        return value >= this.min && value <= this.max ? value : null;
    }
}
