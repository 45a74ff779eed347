// Stands in for the pbj runtime library, which can't be had here; written from its callers.
package com.evnovia.pbj.runtime;

import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import java.io.IOException;

/**
 * Reads and writes one message type in the protobuf wire format.
 *
 * @param <T> the message type
 */
public interface Codec<T> {
    /** The default bound on a length or a list. */
    int DEFAULT_MAX_SIZE = 2 * 1024 * 1024;
    /** The default bound on the nesting of messages. */
    int DEFAULT_MAX_DEPTH = 512;

    /**
     * Parses a message from the input, up to its limit.
     *
     * @param input the input
     * @param strictMode whether an unknown field is refused
     * @param parseUnknownFields whether unknown fields are kept (otherwise skipped)
     * @param maxDepth how deep messages may nest
     * @param maxSize the bound on a length or a list
     * @return the message
     * @throws ParseException if the input is not such a message
     */
    T parse(ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize)
            throws ParseException;

    /**
     * Parses leniently with the default bounds, skipping unknown fields.
     */
    default T parse(final ReadableSequentialData input) throws ParseException {
        return parse(input, false, false, DEFAULT_MAX_DEPTH, DEFAULT_MAX_SIZE);
    }

    /**
     * Parses leniently with the default bounds, skipping unknown fields.
     */
    default T parse(final Bytes bytes) throws ParseException {
        return parse(bytes.toReadableSequentialData());
    }

    /**
     * Writes a message.
     *
     * @param item the message
     * @param output where to write it
     * @throws IOException if it can't be written
     */
    void write(T item, WritableSequentialData output) throws IOException;

    /**
     * Writes a message into an array.
     *
     * @param item the message
     * @param output the array
     * @param startOffset where in the array to start
     * @return the number of bytes written
     */
    int write(T item, byte[] output, int startOffset);

    /**
     * @param input input holding one message
     * @return the number of bytes the message takes
     * @throws ParseException if the input is not such a message
     */
    int measure(ReadableSequentialData input) throws ParseException;

    /**
     * @param item a message
     * @return the number of bytes it takes written
     */
    int measureRecord(T item);

    /**
     * @param item a message
     * @param input input holding a message
     * @return whether the input holds a message equal to the item
     * @throws ParseException if the input is not such a message
     */
    boolean fastEquals(T item, ReadableSequentialData input) throws ParseException;

    /**
     * @return the message with every field at its default
     */
    T getDefaultInstance();

    /**
     * @param item a message
     * @return its bytes
     */
    default Bytes toBytes(final T item) {
        final byte[] bytes = new byte[measureRecord(item)];
        write(item, bytes, 0);
        return Bytes.wrap(bytes);
    }
}
