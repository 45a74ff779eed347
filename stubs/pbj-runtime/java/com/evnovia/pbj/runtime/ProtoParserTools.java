// Stands in for the pbj runtime library, which can't be had here; written from its callers.
package com.evnovia.pbj.runtime;

import static com.evnovia.pbj.runtime.ProtoConstants.WIRE_TYPE_DELIMITED;
import static com.evnovia.pbj.runtime.ProtoConstants.WIRE_TYPE_VARINT_OR_ZIGZAG;

import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/**
 * Reads of field values in the protobuf wire format, from input positioned just after the tag.
 */
public final class ProtoParserTools {
    private ProtoParserTools() {}

    public static int readEnum(final ReadableSequentialData input) {
        return input.readVarInt(false);
    }

    public static int readInt32(final ReadableSequentialData input) {
        return input.readVarInt(false);
    }

    public static long readInt64(final ReadableSequentialData input) {
        return input.readVarLong(false);
    }

    /** An unsigned value above Long.MAX_VALUE comes back negative. */
    public static long readUint64(final ReadableSequentialData input) {
        return input.readVarLong(false);
    }

    public static boolean readBool(final ReadableSequentialData input) {
        return input.readVarLong(false) != 0;
    }

    /** A length over maxSize is refused. */
    public static String readString(final ReadableSequentialData input, final int maxSize) throws ParseException {
        return new String(readBytes(input, maxSize).toByteArray(), StandardCharsets.UTF_8);
    }

    /** A length over maxSize is refused. */
    public static Bytes readBytes(final ReadableSequentialData input, final int maxSize) throws ParseException {
        return input.readBytes(checkLength(input.readVarInt(false), maxSize));
    }

    /**
     * The optional values are wrapper messages: a length, then field 1 holding the value, left out
     * at its default. Other fields are skipped; an empty wrapper gives the default, not null.
     */
    public static Integer readOptionalInteger(final ReadableSequentialData input) throws ParseException {
        return readWrapper(input, WIRE_TYPE_VARINT_OR_ZIGZAG, 0, Integer.MAX_VALUE, in -> in.readVarInt(false));
    }

    public static Long readOptionalLong(final ReadableSequentialData input) throws ParseException {
        return readWrapper(input, WIRE_TYPE_VARINT_OR_ZIGZAG, 0L, Integer.MAX_VALUE, in -> in.readVarLong(false));
    }

    public static Boolean readOptionalBoolean(final ReadableSequentialData input) throws ParseException {
        return readWrapper(input, WIRE_TYPE_VARINT_OR_ZIGZAG, false, Integer.MAX_VALUE, ProtoParserTools::readBool);
    }

    public static String readOptionalString(final ReadableSequentialData input, final int maxSize) throws ParseException {
        return readWrapper(input, WIRE_TYPE_DELIMITED, "", maxSize, in -> readString(in, maxSize));
    }

    /** Reads the value of a wrapper message. */
    private interface ValueReader<T> {
        T read(ReadableSequentialData input) throws ParseException;
    }

    private static <T> T readWrapper(
            final ReadableSequentialData input,
            final ProtoConstants wireType,
            final T defaultValue,
            final int maxSize,
            final ValueReader<T> reader)
            throws ParseException {
        final int length = checkLength(input.readVarInt(false), maxSize);
        final long limitBefore = input.limit();
        final long end = input.position() + length;
        if (end > limitBefore) {
            throw new ParseException("Wrapper of " + length + " bytes runs past the end of the input");
        }
        input.limit(end);
        try {
            T value = defaultValue;
            while (input.hasRemaining()) {
                final int tag = input.readVarInt(false);
                if (tag == ((1 << 3) | wireType.ordinal())) {
                    value = reader.read(input);
                } else {
                    skipField(input, ProtoConstants.get(tag & 7), maxSize);
                }
            }
            return value;
        } finally {
            input.limit(limitBefore);
        }
    }

    /**
     * Read one nested message, its length first, with the given codec. The input is positioned
     * after the tag; a zero length gives the codec's default instance.
     */
    public static <T> T readMessage(
            final ReadableSequentialData input,
            final String name,
            final Codec<T> codec,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        final int messageLength = input.readVarInt(false);
        if (messageLength == 0) {
            return codec.getDefaultInstance();
        }
        if (messageLength > maxSize) {
            throw new ParseException(name + " size " + messageLength + " is greater than max " + maxSize);
        }
        final long limitBefore = input.limit();
        final long startPos = input.position();
        try {
            // The nested message must fit inside the current limit; narrowing the limit then makes
            // the nested parse stop exactly at its end.
            if (startPos + messageLength > limitBefore) {
                throw new BufferUnderflowException();
            }
            input.limit(startPos + messageLength);
            final T value = codec.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
            // Verify that we ended up at the right place in the stream
            if (startPos + messageLength != input.position()) {
                throw new BufferOverflowException();
            }
            return value;
        } finally {
            // The outer limit is restored even after a failure.
            input.limit(limitBefore);
        }
    }

    /**
     * Adds a value to a list being parsed. An empty immutable list (the starting value) is
     * replaced by a new {@link UnmodifiableArrayList}.
     *
     * @return the list holding the value
     */
    public static <T> List<T> addToList(final List<T> list, final T value) {
        final List<T> target = list instanceof UnmodifiableArrayList<T> ? list : new UnmodifiableArrayList<>();
        if (target != list) {
            target.addAll(list);
        }
        target.add(value);
        return target;
    }

    /**
     * Reads a field's value as raw bytes, exactly as written after its tag (a length-delimited
     * value keeps its length varint). Groups are refused, as is a length over maxSize.
     */
    public static Bytes extractField(final ReadableSequentialData input, final ProtoConstants wireType, final int maxSize)
            throws ParseException {
        return switch (wireType) {
            case WIRE_TYPE_VARINT_OR_ZIGZAG -> Bytes.wrap(readRawVarInt(input));
            case WIRE_TYPE_FIXED_64_BIT -> input.readBytes(8);
            case WIRE_TYPE_FIXED_32_BIT -> input.readBytes(4);
            case WIRE_TYPE_DELIMITED -> {
                final byte[] lengthBytes = readRawVarInt(input);
                final int length = checkLength(Bytes.wrap(lengthBytes).toReadableSequentialData().readVarInt(false), maxSize);
                final byte[] raw = Arrays.copyOf(lengthBytes, lengthBytes.length + length);
                input.readBytes(length).writeTo(raw, lengthBytes.length);
                yield Bytes.wrap(raw);
            }
            default -> throw new ParseException("Groups are not supported: " + wireType);
        };
    }

    /**
     * Moves the input past a field's value. Groups are refused, as is a length over maxSize.
     */
    public static void skipField(final ReadableSequentialData input, final ProtoConstants wireType, final int maxSize)
            throws ParseException {
        switch (wireType) {
            case WIRE_TYPE_VARINT_OR_ZIGZAG -> input.readVarLong(false);
            case WIRE_TYPE_FIXED_64_BIT -> input.skip(8);
            case WIRE_TYPE_FIXED_32_BIT -> input.skip(4);
            case WIRE_TYPE_DELIMITED -> input.skip(checkLength(input.readVarInt(false), maxSize));
            default -> throw new ParseException("Groups are not supported: " + wireType);
        }
    }

    private static int checkLength(final int length, final int maxSize) throws ParseException {
        if (length < 0 || length > maxSize) {
            throw new ParseException("Length " + length + " is not between 0 and max " + maxSize);
        }
        return length;
    }

    private static byte[] readRawVarInt(final ReadableSequentialData input) throws ParseException {
        final byte[] bytes = new byte[10];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = input.readByte();
            if (bytes[i] >= 0) {
                return Arrays.copyOf(bytes, i + 1);
            }
        }
        throw new ParseException("Malformed varint: more than ten bytes");
    }
}
