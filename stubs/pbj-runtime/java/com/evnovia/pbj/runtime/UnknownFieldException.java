// Stands in for the pbj runtime library, which can't be had here; written from its callers.
package com.evnovia.pbj.runtime;

/**
 * Thrown in strict mode when the input holds a field the message doesn't know.
 */
public class UnknownFieldException extends ParseException {
    public UnknownFieldException(final int fieldNumber) {
        super("Unknown field number " + fieldNumber);
    }

    public UnknownFieldException(final String fieldName) {
        super("Unknown field " + fieldName);
    }
}
