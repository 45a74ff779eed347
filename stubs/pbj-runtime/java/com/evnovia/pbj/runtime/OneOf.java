// Stands in for the pbj runtime library, which can't be had here; written from its callers.
package com.evnovia.pbj.runtime;

import java.util.Objects;

/**
 * The value of a oneof: which choice is set, and its value.
 *
 * @param kind the choice that is set, never null
 * @param value the value of that choice
 * @param <E> the enum of the choices
 */
public record OneOf<E extends Enum<E>>(E kind, Object value) {
    public OneOf {
        Objects.requireNonNull(kind, "kind must not be null");
    }

    /**
     * @return the value, cast to the type the caller expects
     * @param <V> the type of the value
     */
    @SuppressWarnings("unchecked")
    public <V> V as() {
        return (V) value;
    }
}
