// Stands in for the pbj runtime library, which can't be had here; written from its callers.
package com.evnovia.pbj.runtime.io.buffer;

import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;

import java.util.Arrays;
import java.util.HexFormat;

/**
 * An immutable run of bytes.
 */
public final class Bytes {
    public static final Bytes EMPTY = new Bytes(new byte[0]);

    private final byte[] data;

    private Bytes(final byte[] data) {
        this.data = data;
    }

    /**
     * Wraps an array without copying it; the caller must not change it afterwards.
     *
     * @param data the array
     * @return the bytes
     */
    public static Bytes wrap(final byte[] data) {
        return new Bytes(data);
    }

    /**
     * @return the number of bytes
     */
    public long length() {
        return data.length;
    }

    /**
     * @return a copy of the bytes
     */
    public byte[] toByteArray() {
        return data.clone();
    }

    /**
     * @return input that reads a copy of these bytes from the start
     */
    public ReadableSequentialData toReadableSequentialData() {
        return BufferedData.wrap(data.clone());
    }

    /**
     * Writes all the bytes.
     *
     * @param out where to write them
     */
    public void writeTo(final WritableSequentialData out) {
        out.writeBytes(data, 0, data.length);
    }

    /**
     * Copies all the bytes into an array.
     *
     * @param output the array
     * @param offset where in the array to start
     * @return the number of bytes written
     */
    public int writeTo(final byte[] output, final int offset) {
        System.arraycopy(data, 0, output, offset, data.length);
        return data.length;
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof Bytes other && Arrays.equals(data, other.data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        return HexFormat.of().formatHex(data);
    }
}
