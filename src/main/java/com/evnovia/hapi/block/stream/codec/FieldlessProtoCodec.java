package com.evnovia.hapi.block.stream.codec;

import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Protobuf codec of a proof message that has no fields of its own ({@link
 * com.evnovia.hapi.block.stream.ChainOfTrustProof} and the three kinds of the BlockProof proof):
 * every field on the wire is unknown, kept with parseUnknownFields, skipped otherwise and refused
 * in strict mode.
 *
 * @param <T> the message type
 */
public final class FieldlessProtoCodec<T> implements Codec<T> {
    private final Function<List<UnknownField>, T> factory;
    private final Function<T, List<UnknownField>> unknownFields;
    private final Supplier<T> defaultInstance;

    /**
     * @param factory builds a message from its unknown fields (null for none)
     * @param unknownFields reads a message's unknown fields
     * @param defaultInstance gives the message's DEFAULT, read only once the class is initialized
     */
    public FieldlessProtoCodec(
            final Function<List<UnknownField>, T> factory,
            final Function<T, List<UnknownField>> unknownFields,
            final Supplier<T> defaultInstance) {
        this.factory = factory;
        this.unknownFields = unknownFields;
        this.defaultInstance = defaultInstance;
    }

    @NonNull
    @Override
    public T parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Temporary list for any unknown fields
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    // We found the end of the buffer in a good place. This is good
                    break;
                }
                // The message has no fields of its own, so every field is unknown.
                final int field = tag >>> 3;
                final int wireType = tag & 7;
                if (field == 0)
                    throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                if (wireType > 5)
                    throw new IOException("Cannot understand wire_type of " + wireType);
                if (strictMode) {
                    throw new UnknownFieldException(field);
                }
                if (parseUnknownFields) {
                    if ($unknownFields == null)
                        $unknownFields = new ArrayList<>(1);
                    $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            }
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
            }
            return factory.apply($unknownFields);
        } catch (Exception anyException) {
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull final T data, @NonNull final WritableSequentialData out)
            throws IOException {
        for (final UnknownField uf : unknownFields.apply(data)) {
            // The unknown field's bytes are written unchanged after its tag.
            out.writeVarInt((uf.field() << 3) | uf.wireType().ordinal(), false);
            uf.bytes().writeTo(out);
        }
    }

    @Override
    public int write(@NonNull final T data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        for (final UnknownField uf : unknownFields.apply(data)) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written, not the end offset.
        return offset - startOffset;
    }

    /**
     * Measures by parsing the whole message and counting the bytes consumed.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        return (int) (input.position() - start);
    }

    @Override
    public int measureRecord(final T data) {
        int size = 0;
        for (final UnknownField uf : unknownFields.apply(data)) {
            // Each unknown field takes its tag, (field << 3) | wire type, then its stored bytes.
            size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
            size += Math.toIntExact(uf.bytes().length());
        }
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull final T item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        return item.equals(parse(input));
    }

    @Override
    public T getDefaultInstance() {
        return defaultInstance.get();
    }
}
