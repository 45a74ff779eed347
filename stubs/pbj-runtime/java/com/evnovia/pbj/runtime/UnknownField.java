// Stands in for the pbj runtime library, which can't be had here; written from its callers.
package com.evnovia.pbj.runtime;

import com.evnovia.pbj.runtime.io.buffer.Bytes;

/**
 * A field a message doesn't know, kept so it can be written back unchanged.
 *
 * @param field the field number
 * @param wireType the wire type of its tag
 * @param bytes the value exactly as written after the tag (for a length-delimited field, the
 *              length varint and the payload)
 */
public record UnknownField(int field, ProtoConstants wireType, Bytes bytes) implements Comparable<UnknownField> {
    @Override
    public int compareTo(final UnknownField other) {
        return Integer.compare(field, other.field);
    }

    /**
     * Appends a readable form of this field.
     *
     * @param sb where to append it
     */
    public void printToString(final StringBuilder sb) {
        sb.append("UnknownField[field=").append(field)
                .append(", wireType=").append(wireType)
                .append(", bytes=").append(bytes)
                .append(']');
    }
}
