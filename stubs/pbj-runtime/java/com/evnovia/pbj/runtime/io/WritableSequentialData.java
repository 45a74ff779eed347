// Stands in for the pbj runtime library, which can't be had here; written from its callers.
package com.evnovia.pbj.runtime.io;

/**
 * Output written at its position.
 */
public interface WritableSequentialData {
    /**
     * @return the offset of the next byte to write
     */
    long position();

    /**
     * Writes one byte.
     *
     * @param b the byte
     */
    void writeByte(byte b);

    /**
     * Writes part of an array.
     *
     * @param src the array
     * @param offset where in the array to start
     * @param length how many bytes
     */
    void writeBytes(byte[] src, int offset, int length);

    /**
     * Writes a 32-bit value as a varint. Not zig-zag encoded, a negative value is sign-extended to
     * 64 bits and takes ten bytes.
     *
     * @param value the value
     * @param zigZag whether to zig-zag encode it (sint32)
     */
    default void writeVarInt(final int value, final boolean zigZag) {
        if (zigZag) {
            writeVarLong(Integer.toUnsignedLong((value << 1) ^ (value >> 31)), false);
        } else {
            writeVarLong(value, false);
        }
    }

    /**
     * Writes a 64-bit value as a varint of up to ten bytes.
     *
     * @param value the value
     * @param zigZag whether to zig-zag encode it (sint64)
     */
    default void writeVarLong(final long value, final boolean zigZag) {
        long v = zigZag ? (value << 1) ^ (value >> 63) : value;
        while ((v & ~0x7FL) != 0) {
            writeByte((byte) ((v & 0x7F) | 0x80));
            v >>>= 7;
        }
        writeByte((byte) v);
    }
}
