/*
 * Reads and writes ExtraFeeReference in protobuf wire format. parse reads tags until the input
 * runs out and sets the name from field 1. Every other field is kept, skipped or refused depending
 * on strictMode and parseUnknownFields. Both write methods emit the name and then each kept
 * unknown field as its tag followed by its stored bytes. measure and fastEquals each run a full
 * parse, while measureRecord uses the size cached in the record. The static list-size hint is
 * shared by every instance and every call.
 */
package org.selvenix.hapi.support.fees.codec;

import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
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

import org.selvenix.hapi.support.fees.Extra;
import org.selvenix.hapi.support.fees.ExtraFeeReference;
import org.selvenix.hapi.support.fees.schema.ExtraFeeReferenceSchema;

public final class ExtraFeeReferenceProtoCodec implements Codec<ExtraFeeReference> {

    /** The initial estimate of unknown fields count, for sizing array of UnknownField objects. */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @NonNull
    @Override
    public ExtraFeeReference parse(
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
            // With no field 1 on the wire the name stays at ordinal 0, so an empty input parses to
            // a record equal to DEFAULT.
            Extra temp_name = Extra.fromProtobufOrdinal(0);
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

                // The low 3 bits of the tag are the wire type, the rest is the field number
                final int field = tag >>> 3;
                // f is used only in the default branch. There it separates a field number this
                // schema knows but that arrived with the wrong wire type from a field number it
                // does not know.
                final FieldDefinition f = ExtraFeeReferenceSchema.getField(field);

                // 0x8 is field 1 with wire type 0; any other tag falls into default.
                switch (tag) {
                    // Only field 1 sent as a varint matches this case. Field 1 with another wire
                    // type goes to default, where f is non-null. For example, tag 0x0A, which is
                    // field 1 with wire type 2, raises the Bad tag error.
                    case 0x8: { // name field
                        // A later field 1 overwrites an earlier one, so the last value on the wire
                        // wins.
                        temp_name = Extra.fromProtobufOrdinal(ProtoParserTools.readEnum(input));
                        break;
                    }
                    default: {
                        final int wireType = tag & 7;
                        // A tag below 8 has field number 0, which is never valid. For example, the
                        // byte 0x00 fails here.
                        if (field == 0)
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        // Wire types 6 and 7 are rejected here, so ProtoConstants.get below is
                        // only called with 0 to 5.
                        if (wireType > 5)
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        if (f == null) {
                            if (strictMode) {
                                // Strict mode refuses a field this schema does not know before any
                                // of its payload is read.
                                throw new UnknownFieldException(field);
                            }
                            if (parseUnknownFields) {
                                if ($unknownFields == null)
                                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                                // The payload is read for this wire type with maxSize as the limit
                                // and kept as raw bytes, so write can emit it again.
                                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                                        ProtoParserTools.extractField(
                                                input, ProtoConstants.get(wireType), maxSize)));
                            } else {
                                // Without parseUnknownFields the payload is read past and
                                // discarded, and the record parses as if the field were absent.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                            }
                        } else
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        break;
                    }
                } // switch
            }

            // If there are any unknown fields, sort them by field number and remember how many
            // there were, so next time around we can allocate the right sized list.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                // The hint only grows. After a message with 3 unknown fields, later lists start
                // with room for 3 even when the next message has only 1.
                $initialSizeOfUnknownFieldsArray = Math.max(
                    $initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            // The list is null when no unknown field was kept. equals and getUnknownFields in the
            // record treat null the same as an empty list.
            return new ExtraFeeReference(temp_name, $unknownFields);
        } catch (Exception anyException) {
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(
            @NonNull final ExtraFeeReference data,
            @NonNull final WritableSequentialData out) throws IOException {

        // The name is written first, then the unknown fields in their stored order, which parse
        // left sorted.
        ProtoWriterTools.writeEnum(out, ExtraFeeReferenceSchema.NAME, data.name());
        for (final UnknownField uf : data.getUnknownFields()) {
            // The tag is rebuilt from the field number and the wire type. For example, field 7
            // with wire type 2 gives (7 << 3) | 2 = 58, written as the varint 0x3A.
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            out.writeVarInt(tag, false);
            uf.bytes().writeTo(out);
        }
    }
    @Override
    public int write(
            @NonNull final ExtraFeeReference data,
            @NonNull final byte[] output,
            final int startOffset) {
        int offset = startOffset;
        // Each ProtoArrayWriterTools call returns the number of bytes it wrote, so offset always
        // points just past the last write. The array needs at least protobufSize free bytes after
        // startOffset.
        offset += ProtoArrayWriterTools.writeEnum(output, offset, ExtraFeeReferenceSchema.NAME, data.name());
        for (final UnknownField uf : data.getUnknownFields()) {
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
        // The position is read before and after parsing. The input is left at the end of the
        // message and not restored.
        final long start = input.position();
        parse(input);
        return (int) (input.position() - start);
    }
    @Override
    public int measureRecord(ExtraFeeReference data) {
        // Returns the size cached inside the record, so the encoding size is computed at most once
        // per record.
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull final ExtraFeeReference item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Parses the whole input and compares the result with equals. The input is consumed, and
        // bad data throws ParseException instead of returning false.
        return item.equals(parse(input));
    }

    @Override
    public ExtraFeeReference getDefaultInstance() {
        // Returns the shared DEFAULT instance rather than a new one.
        return ExtraFeeReference.DEFAULT;
    }
}
