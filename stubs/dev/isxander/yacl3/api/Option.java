// Stand-in for YACL's Option (dev.isxander.yacl3.api.Option): a bound value with a pending edit, availability and change listeners.
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.api.controller.ControllerBuilder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.class_2561;

public final class Option<T> {
    private final class_2561 name;
    private final Supplier<T> getter;
    private final Consumer<T> setter;
    private final List<BiConsumer<Option<T>, T>> listeners;
    private final ControllerBuilder<T> controller;
    private boolean available;
    private T pendingValue;

    private Option(Builder<T> builder) {
        this.name = builder.name;
        this.getter = builder.getter;
        this.setter = builder.setter;
        this.listeners = List.copyOf(builder.listeners);
        this.available = builder.available;
        this.pendingValue = this.getter.get();
        this.controller = builder.controller.apply(this);
    }

    public static <T> Builder<T> createBuilder() {
        return new Builder<>();
    }

    public class_2561 name() {
        return this.name;
    }

    public boolean available() {
        return this.available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public T pendingValue() {
        return this.pendingValue;
    }

    /** What the screen does when the player edits the value; false when refused. */
    public boolean requestSet(T value) {
        // Returning whether the edit was taken is this stub's own; YACL's requestSet returns
        // nothing.
        T accepted = this.available && value != null ? this.controller.accept(value) : null;
        if (accepted == null) {
            return false;
        }
        if (!accepted.equals(this.pendingValue)) {
            this.pendingValue = accepted;
            for (BiConsumer<Option<T>, T> listener : this.listeners) {
                listener.accept(this, accepted);
            }
        }
        return true;
    }

    public boolean changed() {
        return !Objects.equals(this.pendingValue, this.getter.get());
    }

    public void applyValue() {
        this.setter.accept(this.pendingValue);
    }

    public static final class Builder<T> {
        private class_2561 name;
        private Supplier<T> getter;
        private Consumer<T> setter;
        private Function<Option<T>, ControllerBuilder<T>> controller;
        private boolean available = true;
        private final List<BiConsumer<Option<T>, T>> listeners = new ArrayList<>();

        private Builder() {
        }

        public Builder<T> name(class_2561 name) {
            this.name = name;
            return this;
        }

        /** Accepted for compatibility; the stand-in screen shows no tooltips. */
        public Builder<T> description(OptionDescription description) {
            return this;
        }

        /** The default is only used by YACL's reset button, which the stand-in does not have. */
        public Builder<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
            this.getter = getter;
            this.setter = setter;
            return this;
        }

        public Builder<T> controller(Function<Option<T>, ControllerBuilder<T>> controller) {
            this.controller = controller;
            return this;
        }

        public Builder<T> available(boolean available) {
            this.available = available;
            return this;
        }

        public Builder<T> listener(BiConsumer<Option<T>, T> listener) {
            this.listeners.add(listener);
            return this;
        }

        public Option<T> build() {
            Objects.requireNonNull(this.name, "name");
            Objects.requireNonNull(this.getter, "binding");
            Objects.requireNonNull(this.controller, "controller");
            return new Option<>(this);
        }
    }
}
