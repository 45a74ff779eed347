// Stands in for the pbj runtime library, which can't be had here; written from its callers.
package com.evnovia.pbj.runtime.io.buffer;

import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import java.nio.BufferOverflowException;
import java.util.Arrays;

/**
 * A fixed-size buffer over an array (or a slice of one), read and written at its position. Offsets
 * count from the start of the slice. Reading past the limit throws {@link EOFException}, writing
 * past it {@link BufferOverflowException}.
 */
public final class BufferedData implements ReadableSequentialData, WritableSequentialData {
    private final byte[] array;
    private final int start;
    private final int capacity;
    private long position = 0;
    private long limit;

    private BufferedData(final byte[] array, final int start, final int capacity) {
        this.array = array;
        this.start = start;
        this.capacity = capacity;
        this.limit = capacity;
    }

    /**
     * @param capacity the size of the new buffer
     * @return an empty buffer of that size, position 0, limit its capacity
     */
    public static BufferedData allocate(final int capacity) {
        return new BufferedData(new byte[capacity], 0, capacity);
    }

    /**
     * @param array the array to read or write, not copied
     * @return a buffer over the whole array
     */
    public static BufferedData wrap(final byte[] array) {
        return wrap(array, 0, array.length);
    }

    /**
     * @param array the array to read or write, not copied
     * @param offset where the slice starts
     * @param length the size of the slice
     * @return a buffer over the slice
     */
    public static BufferedData wrap(final byte[] array, final int offset, final int length) {
        if (offset < 0 || length < 0 || offset + length > array.length) {
            throw new IndexOutOfBoundsException("Slice " + offset + "+" + length + " of " + array.length + " bytes");
        }
        return new BufferedData(array, offset, length);
    }

    /**
     * Turns a written buffer into one to read: the limit becomes the position, the position 0.
     */
    public void flip() {
        limit = position;
        position = 0;
    }

    /**
     * Copies bytes out without moving the position.
     *
     * @param offset where to start
     * @param length how many bytes
     * @return a copy of them
     */
    public Bytes getBytes(final long offset, final long length) {
        if (offset < 0 || length < 0 || offset + length > limit) {
            throw new IndexOutOfBoundsException("Bytes " + offset + "+" + length + " past the limit " + limit);
        }
        final int from = start + (int) offset;
        return Bytes.wrap(Arrays.copyOfRange(array, from, from + (int) length));
    }

    @Override
    public long position() {
        return position;
    }

    @Override
    public long limit() {
        return limit;
    }

    /**
     * Sets the limit, kept between the position and the capacity.
     */
    @Override
    public void limit(final long limit) {
        this.limit = Math.max(position, Math.min(limit, capacity));
    }

    @Override
    public boolean hasRemaining() {
        return position < limit;
    }

    @Override
    public byte readByte() {
        if (position >= limit) {
            throw new EOFException();
        }
        return array[start + (int) position++];
    }

    @Override
    public Bytes readBytes(final int length) {
        final Bytes bytes = getBytes(position, checkReadable(length));
        position += length;
        return bytes;
    }

    @Override
    public void skip(final long count) {
        position += checkReadable(count);
    }

    private long checkReadable(final long count) {
        if (count < 0) {
            throw new IllegalArgumentException("Negative count " + count);
        }
        if (position + count > limit) {
            throw new EOFException();
        }
        return count;
    }

    @Override
    public void writeByte(final byte b) {
        if (position >= limit) {
            throw new BufferOverflowException();
        }
        array[start + (int) position++] = b;
    }

    @Override
    public void writeBytes(final byte[] src, final int offset, final int length) {
        if (position + length > limit) {
            throw new BufferOverflowException();
        }
        System.arraycopy(src, offset, array, start + (int) position, length);
        position += length;
    }
}
