// Stands in for the pbj runtime library, which can't be had here; written from its callers.
package com.evnovia.pbj.runtime.io;

import com.evnovia.pbj.runtime.io.buffer.Bytes;

/**
 * Input read from its position up to its limit. Reading past the limit throws
 * {@link com.evnovia.pbj.runtime.io.stream.EOFException}.
 */
public interface ReadableSequentialData {
    /**
     * @return the offset of the next byte to read
     */
    long position();

    /**
     * @return the offset reading stops at
     */
    long limit();

    /**
     * Sets the offset reading stops at.
     *
     * @param limit the new limit
     */
    void limit(long limit);

    /**
     * @return whether a byte is left before the limit
     */
    boolean hasRemaining();

    /**
     * @return the next byte
     */
    byte readByte();

    /**
     * Reads the next bytes.
     *
     * @param length how many bytes
     * @return the bytes read
     */
    Bytes readBytes(int length);

    /**
     * Moves the position on.
     *
     * @param count how many bytes to pass over
     */
    void skip(long count);

    /**
     * Reads a varint that holds a 32-bit value (a negative int32 is written in ten bytes).
     *
     * @param zigZag whether the value is zig-zag encoded (sint32)
     * @return the value
     */
    default int readVarInt(final boolean zigZag) {
        return (int) readVarLong(zigZag);
    }

    /**
     * Reads a varint of up to ten bytes.
     *
     * @param zigZag whether the value is zig-zag encoded (sint64)
     * @return the value
     */
    default long readVarLong(final boolean zigZag) {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            final byte b = readByte();
            value |= (long) (b & 0x7F) << shift;
            if (b >= 0) {
                return zigZag ? (value >>> 1) ^ -(value & 1) : value;
            }
        }
        throw new IllegalStateException("Malformed varint: more than ten bytes");
    }
}
