// Stands in for the pbj runtime library, which can't be had here; written from its callers.
package com.evnovia.pbj.runtime;

import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.BufferedData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

/**
 * The writes of {@link ProtoWriterTools} into an array: each takes the array and the offset to
 * write at, and returns the number of bytes written. Writing past the array's end throws
 * {@link java.nio.BufferOverflowException}.
 */
public final class ProtoArrayWriterTools {
    private ProtoArrayWriterTools() {}

    /** A write to hand on to {@link ProtoWriterTools}. */
    private interface Write {
        void to(WritableSequentialData out) throws IOException;
    }

    /** Runs the write on a buffer over the array from the offset, and counts what it wrote. */
    private static int write(final byte[] output, final int offset, final Write write) {
        final BufferedData out = BufferedData.wrap(output, offset, output.length - offset);
        try {
            write.to(out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return (int) out.position();
    }

    /** Writes the value as an unsigned 32-bit varint. */
    public static int writeUnsignedVarInt(final byte[] output, final int offset, final int value) {
        return write(output, offset, out -> out.writeVarLong(Integer.toUnsignedLong(value), false));
    }

    public static int writeEnum(
            final byte[] output, final int offset, final FieldDefinition f, final EnumWithProtoMetadata e) {
        return write(output, offset, out -> ProtoWriterTools.writeEnum(out, f, e));
    }

    public static int writeInt32(
            final byte[] output, final int offset, final FieldDefinition f, final int value, final boolean skipDefault) {
        return write(output, offset, out -> ProtoWriterTools.writeInteger(out, f, value, skipDefault));
    }

    public static int writeInt64(
            final byte[] output, final int offset, final FieldDefinition f, final long value, final boolean skipDefault) {
        return write(output, offset, out -> ProtoWriterTools.writeLong(out, f, value, skipDefault));
    }

    public static int writeBoolean(
            final byte[] output, final int offset, final FieldDefinition f, final boolean value, final boolean skipDefault) {
        return write(output, offset, out -> ProtoWriterTools.writeBoolean(out, f, value, skipDefault));
    }

    public static int writeString(
            final byte[] output, final int offset, final FieldDefinition f, final String value, final boolean skipDefault) {
        return write(output, offset, out -> ProtoWriterTools.writeString(out, f, value, skipDefault));
    }

    public static int writeBytes(
            final byte[] output, final int offset, final FieldDefinition f, final Bytes value, final boolean skipDefault) {
        return write(output, offset, out -> ProtoWriterTools.writeBytes(out, f, value, skipDefault));
    }

    public static int writeOptionalInteger(final byte[] output, final int offset, final FieldDefinition f, final Integer value) {
        return write(output, offset, out -> ProtoWriterTools.writeOptionalInteger(out, f, value));
    }

    public static int writeOptionalLong(final byte[] output, final int offset, final FieldDefinition f, final Long value) {
        return write(output, offset, out -> ProtoWriterTools.writeOptionalLong(out, f, value));
    }

    public static int writeOptionalBoolean(final byte[] output, final int offset, final FieldDefinition f, final Boolean value) {
        return write(output, offset, out -> ProtoWriterTools.writeOptionalBoolean(out, f, value));
    }

    public static int writeOptionalString(final byte[] output, final int offset, final FieldDefinition f, final String value) {
        return write(output, offset, out -> ProtoWriterTools.writeOptionalString(out, f, value));
    }

    public static <T> int writeMessage(
            final byte[] output, final int offset, final FieldDefinition f, final T message, final Codec<T> codec) {
        return write(output, offset, out -> ProtoWriterTools.writeMessage(out, f, message, codec));
    }

    public static <T> int writeMessageList(
            final byte[] output, final int offset, final FieldDefinition f, final List<T> list, final Codec<T> codec) {
        return write(output, offset, out -> ProtoWriterTools.writeMessageList(out, f, list, codec));
    }
}
