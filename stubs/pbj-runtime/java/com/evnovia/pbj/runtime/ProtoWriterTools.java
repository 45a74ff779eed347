// Stands in for the pbj runtime library, which can't be had here; written from its callers.
package com.evnovia.pbj.runtime;

import static com.evnovia.pbj.runtime.ProtoConstants.WIRE_TYPE_DELIMITED;
import static com.evnovia.pbj.runtime.ProtoConstants.WIRE_TYPE_VARINT_OR_ZIGZAG;

import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Sizes and writes of fields in the protobuf wire format. Each size counts the tag too, and is 0
 * when the field is left out. With skipDefault, a field at its default (0, false, empty) is left
 * out. An optional field is a wrapper message (Int32Value, Int64Value/UInt64Value, BoolValue,
 * StringValue) whose field 1 holds the value: null is absent, a present default is an empty
 * wrapper.
 */
public final class ProtoWriterTools {
    /** Field 1 of the wrapper messages. */
    private static final FieldDefinition WRAPPED_INT32 = new FieldDefinition("value", FieldType.INT32, false, false, false, 1);
    private static final FieldDefinition WRAPPED_INT64 = new FieldDefinition("value", FieldType.INT64, false, false, false, 1);
    private static final FieldDefinition WRAPPED_BOOL = new FieldDefinition("value", FieldType.BOOL, false, false, false, 1);
    private static final FieldDefinition WRAPPED_STRING = new FieldDefinition("value", FieldType.STRING, false, false, false, 1);

    private ProtoWriterTools() {}

    /**
     * @param value a 32-bit value
     * @return the bytes of its varint; a negative value takes 10
     */
    public static int sizeOfVarInt32(final int value) {
        return sizeOfVarInt64(value);
    }

    /**
     * @param value a 64-bit value
     * @return the bytes of its varint, 1 to 10
     */
    public static int sizeOfVarInt64(final long value) {
        return (63 - Long.numberOfLeadingZeros(value)) / 7 + 1;
    }

    private static int tag(final FieldDefinition f, final ProtoConstants wireType) {
        return (f.number() << 3) | wireType.ordinal();
    }

    private static int sizeOfTag(final FieldDefinition f, final ProtoConstants wireType) {
        return sizeOfVarInt32(tag(f, wireType));
    }

    private static void writeTag(final WritableSequentialData out, final FieldDefinition f, final ProtoConstants wireType) {
        out.writeVarInt(tag(f, wireType), false);
    }

    private static int sizeOfDelimited(final FieldDefinition f, final int length) {
        return sizeOfTag(f, WIRE_TYPE_DELIMITED) + sizeOfVarInt32(length) + length;
    }

    private static byte[] utf8(final String value) {
        return value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8);
    }

    public static int sizeOfEnum(final FieldDefinition f, final EnumWithProtoMetadata e) {
        if (e == null || e.protoOrdinal() == 0) {
            return 0;
        }
        return sizeOfTag(f, WIRE_TYPE_VARINT_OR_ZIGZAG) + sizeOfVarInt32(e.protoOrdinal());
    }

    public static int sizeOfInteger(final FieldDefinition f, final int value, final boolean skipDefault) {
        if (skipDefault && value == 0) {
            return 0;
        }
        return sizeOfTag(f, WIRE_TYPE_VARINT_OR_ZIGZAG) + sizeOfVarInt32(value);
    }

    public static int sizeOfLong(final FieldDefinition f, final long value, final boolean skipDefault) {
        if (skipDefault && value == 0) {
            return 0;
        }
        return sizeOfTag(f, WIRE_TYPE_VARINT_OR_ZIGZAG) + sizeOfVarInt64(value);
    }

    public static int sizeOfBoolean(final FieldDefinition f, final boolean value, final boolean skipDefault) {
        if (skipDefault && !value) {
            return 0;
        }
        return sizeOfTag(f, WIRE_TYPE_VARINT_OR_ZIGZAG) + 1;
    }

    public static int sizeOfString(final FieldDefinition f, final String value, final boolean skipDefault) {
        if (skipDefault && (value == null || value.isEmpty())) {
            return 0;
        }
        return sizeOfDelimited(f, utf8(value).length);
    }

    public static int sizeOfBytes(final FieldDefinition f, final Bytes value, final boolean skipDefault) {
        if (skipDefault && (value == null || value.length() == 0)) {
            return 0;
        }
        return sizeOfDelimited(f, value == null ? 0 : Math.toIntExact(value.length()));
    }

    public static int sizeOfOptionalInteger(final FieldDefinition f, final Integer value) {
        return value == null ? 0 : sizeOfDelimited(f, sizeOfInteger(WRAPPED_INT32, value, true));
    }

    public static int sizeOfOptionalLong(final FieldDefinition f, final Long value) {
        return value == null ? 0 : sizeOfDelimited(f, sizeOfLong(WRAPPED_INT64, value, true));
    }

    public static int sizeOfOptionalBoolean(final FieldDefinition f, final Boolean value) {
        return value == null ? 0 : sizeOfDelimited(f, sizeOfBoolean(WRAPPED_BOOL, value, true));
    }

    public static int sizeOfOptionalString(final FieldDefinition f, final String value) {
        return value == null ? 0 : sizeOfDelimited(f, sizeOfString(WRAPPED_STRING, value, true));
    }

    public static <T> int sizeOfMessage(final FieldDefinition f, final T message, final Codec<T> codec) {
        return message == null ? 0 : sizeOfDelimited(f, codec.measureRecord(message));
    }

    public static <T> int sizeOfMessageList(final FieldDefinition f, final List<T> list, final Codec<T> codec) {
        int size = 0;
        for (final T message : list) {
            size += sizeOfMessage(f, message, codec);
        }
        return size;
    }

    public static void writeEnum(final WritableSequentialData out, final FieldDefinition f, final EnumWithProtoMetadata e) {
        if (e == null || e.protoOrdinal() == 0) {
            return;
        }
        writeTag(out, f, WIRE_TYPE_VARINT_OR_ZIGZAG);
        out.writeVarInt(e.protoOrdinal(), false);
    }

    public static void writeInteger(
            final WritableSequentialData out, final FieldDefinition f, final int value, final boolean skipDefault) {
        if (skipDefault && value == 0) {
            return;
        }
        writeTag(out, f, WIRE_TYPE_VARINT_OR_ZIGZAG);
        out.writeVarInt(value, false);
    }

    public static void writeLong(
            final WritableSequentialData out, final FieldDefinition f, final long value, final boolean skipDefault) {
        if (skipDefault && value == 0) {
            return;
        }
        writeTag(out, f, WIRE_TYPE_VARINT_OR_ZIGZAG);
        out.writeVarLong(value, false);
    }

    public static void writeBoolean(
            final WritableSequentialData out, final FieldDefinition f, final boolean value, final boolean skipDefault) {
        if (skipDefault && !value) {
            return;
        }
        writeTag(out, f, WIRE_TYPE_VARINT_OR_ZIGZAG);
        out.writeByte(value ? (byte) 1 : (byte) 0);
    }

    public static void writeString(
            final WritableSequentialData out, final FieldDefinition f, final String value, final boolean skipDefault) {
        if (skipDefault && (value == null || value.isEmpty())) {
            return;
        }
        final byte[] bytes = utf8(value);
        writeTag(out, f, WIRE_TYPE_DELIMITED);
        out.writeVarInt(bytes.length, false);
        out.writeBytes(bytes, 0, bytes.length);
    }

    public static void writeBytes(
            final WritableSequentialData out, final FieldDefinition f, final Bytes value, final boolean skipDefault) {
        if (skipDefault && (value == null || value.length() == 0)) {
            return;
        }
        final Bytes bytes = value == null ? Bytes.EMPTY : value;
        writeTag(out, f, WIRE_TYPE_DELIMITED);
        out.writeVarInt(Math.toIntExact(bytes.length()), false);
        bytes.writeTo(out);
    }

    public static void writeOptionalInteger(final WritableSequentialData out, final FieldDefinition f, final Integer value) {
        if (value != null) {
            writeTag(out, f, WIRE_TYPE_DELIMITED);
            out.writeVarInt(sizeOfInteger(WRAPPED_INT32, value, true), false);
            writeInteger(out, WRAPPED_INT32, value, true);
        }
    }

    public static void writeOptionalLong(final WritableSequentialData out, final FieldDefinition f, final Long value) {
        if (value != null) {
            writeTag(out, f, WIRE_TYPE_DELIMITED);
            out.writeVarInt(sizeOfLong(WRAPPED_INT64, value, true), false);
            writeLong(out, WRAPPED_INT64, value, true);
        }
    }

    public static void writeOptionalBoolean(final WritableSequentialData out, final FieldDefinition f, final Boolean value) {
        if (value != null) {
            writeTag(out, f, WIRE_TYPE_DELIMITED);
            out.writeVarInt(sizeOfBoolean(WRAPPED_BOOL, value, true), false);
            writeBoolean(out, WRAPPED_BOOL, value, true);
        }
    }

    public static void writeOptionalString(final WritableSequentialData out, final FieldDefinition f, final String value) {
        if (value != null) {
            writeTag(out, f, WIRE_TYPE_DELIMITED);
            out.writeVarInt(sizeOfString(WRAPPED_STRING, value, true), false);
            writeString(out, WRAPPED_STRING, value, true);
        }
    }

    public static <T> void writeMessage(
            final WritableSequentialData out, final FieldDefinition f, final T message, final Codec<T> codec)
            throws IOException {
        if (message != null) {
            writeTag(out, f, WIRE_TYPE_DELIMITED);
            out.writeVarInt(codec.measureRecord(message), false);
            codec.write(message, out);
        }
    }

    public static <T> void writeMessageList(
            final WritableSequentialData out, final FieldDefinition f, final List<T> list, final Codec<T> codec)
            throws IOException {
        for (final T message : list) {
            writeMessage(out, f, message, codec);
        }
    }
}
