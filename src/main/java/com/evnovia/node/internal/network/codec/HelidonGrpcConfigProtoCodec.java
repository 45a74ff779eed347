/*
 * Reads and writes HelidonGrpcConfig in protobuf binary form. parse reads tags until the input
 * runs out and sends each of the five known wrapper fields to a ProtoParserTools reader. Any other
 * field is kept, skipped or rejected, and the record is then built together with the collected
 * unknown fields. Two writers emit the known fields in number order, followed by any stored
 * unknown fields: one writes to a stream, the other into a byte array at an offset. The only
 * shared state is a static capacity hint, which parse raises and later parse calls read when they
 * allocate their unknown-field list.
 */
package com.evnovia.node.internal.network.codec;

import com.evnovia.node.internal.network.HelidonGrpcConfig;
import com.evnovia.node.internal.network.schema.HelidonGrpcConfigSchema;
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

public final class HelidonGrpcConfigProtoCodec implements Codec<HelidonGrpcConfig> {

    /** The initial estimate of unknown fields count, for sizing array of UnknownField objects. */
    private static int $initialSizeOfUnknownFieldsArray = 1;


    @NonNull
    @Override
    public HelidonGrpcConfig parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // The depth budget is checked before reading, so a negative maxDepth fails even on empty
        // input.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Every field is a wrapper message, so a field missing from the input stays null.
            Boolean temp_abort_poll_time_expired = null;
            String temp_heartbeat_period = null;
            Integer temp_init_buffer_size = null;
            String temp_name = null;
            String temp_poll_wait_time = null;
            // Temporary list for any unknown fields
            List<UnknownField> $unknownFields = null;
            // The loop stops either when no bytes remain or when the tag read hits end of input.
            // Either way the values read so far are kept, so an empty input yields a record with
            // every field null.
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
                // f is used only in the default branch, to tell unknown field numbers apart from
                // known numbers that arrived with an unexpected wire type.
                final FieldDefinition f = HelidonGrpcConfigSchema.getField(field);

                // Every known field is a wrapper message, wire type 2, so its tag is
                // (number << 3) | 2.
                switch (tag) {
                    // For example, 0xa is 10: field 1 shifted left by 3, plus wire type 2. If a
                    // field number occurs twice, the later value overwrites the earlier one.
                    case 0xa: { // abort_poll_time_expired field
                        temp_abort_poll_time_expired = ProtoParserTools.readOptionalBoolean(input);
                        break;
                    }
                    case 0x12: { // heartbeat_period field
                        // Only the string reads and the skip and extract calls receive maxSize;
                        // the boolean and integer wrapper reads take no size limit.
                        temp_heartbeat_period = ProtoParserTools.readOptionalString(input, maxSize);
                        break;
                    }
                    case 0x1a: { // init_buffer_size field
                        temp_init_buffer_size = ProtoParserTools.readOptionalInteger(input);
                        break;
                    }
                    case 0x22: { // name field
                        temp_name = ProtoParserTools.readOptionalString(input, maxSize);
                        break;
                    }
                    case 0x2a: { // poll_wait_time field
                        temp_poll_wait_time = ProtoParserTools.readOptionalString(input, maxSize);
                        break;
                    }
                    default: {
                        // For example, tag 0x30 (48) gives field 6 and wire type 0 and is treated
                        // as unknown. Tag 0x08 gives field 1 and wire type 0, so f is set and the
                        // else branch rejects it.
                        final int wireType = tag & 7;
                        // A tag whose upper bits are all zero, such as 0x02, names field 0, and
                        // protobuf field numbers start at 1.
                        if (field == 0)
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        // Tags whose low bits are 6 or 7, such as 0x0e, carry a wire type outside
                        // 0 to 5. They are rejected before ProtoConstants.get is asked to map
                        // them.
                        if (wireType > 5)
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        // When f is not null, the field is known but arrived with the wrong wire
                        // type, which is an error (else branch).
                        if (f == null) {
                            if (strictMode) {
                                // Strict mode stops at the first unknown field, before its value
                                // is consumed.
                                throw new UnknownFieldException(field);
                            }
                            if (parseUnknownFields) {
                                // The list is created only on the first unknown field kept, so a
                                // message without any passes null to the constructor.
                                if ($unknownFields == null)
                                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                                // extractField consumes the value and keeps its bytes, so that the
                                // write methods can emit them again after the known fields, under
                                // a rebuilt tag.
                                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                                        ProtoParserTools.extractField(
                                                input, ProtoConstants.get(wireType), maxSize)));
                            } else {
                                // Skipping still moves the input past the value, so the next loop
                                // turn starts at a tag.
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
                // The hint is static, so every instance and every call shares it, and it only
                // grows. For example, after one message with 3 unknown fields, later lists start
                // with capacity 3.
                $initialSizeOfUnknownFieldsArray = Math.max(
                    $initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            return new HelidonGrpcConfig(
                    temp_abort_poll_time_expired,
                    temp_heartbeat_period,
                    temp_init_buffer_size,
                    temp_name,
                    temp_poll_wait_time,
                    $unknownFields);
        } catch (Exception anyException) {
            // A ParseException is rethrown unchanged. Any other exception, such as the
            // IOExceptions for bad tags above, is wrapped.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(
            @NonNull final HelidonGrpcConfig data,
            @NonNull final WritableSequentialData out) throws IOException {

        // Fields are written in number order 1 to 5; each helper is given the schema definition
        // that carries that field's number.
        ProtoWriterTools.writeOptionalBoolean(out, HelidonGrpcConfigSchema.ABORT_POLL_TIME_EXPIRED, data.abortPollTimeExpired());
        ProtoWriterTools.writeOptionalString(out, HelidonGrpcConfigSchema.HEARTBEAT_PERIOD, data.heartbeatPeriod());
        ProtoWriterTools.writeOptionalInteger(out, HelidonGrpcConfigSchema.INIT_BUFFER_SIZE, data.initBufferSize());
        ProtoWriterTools.writeOptionalString(out, HelidonGrpcConfigSchema.NAME, data.name());
        ProtoWriterTools.writeOptionalString(out, HelidonGrpcConfigSchema.POLL_WAIT_TIME, data.pollWaitTime());
        // Unknown fields follow the known ones, in the order stored in the record, which parse
        // sorted by field number.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf ->{
                // The tag is rebuilt from the field number and the wire type's ordinal, e.g. field
                // 6 with wire type 0 gives 48. This depends on the enum order matching the wire
                // type numbers, as ProtoConstants.get did in parse.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }
    @Override
    public int write(
            @NonNull final HelidonGrpcConfig data,
            @NonNull final byte[] output,
            final int startOffset) {
        // Each helper returns the number of bytes it wrote, so offset always points just past the
        // last write. For example, if startOffset is 10 and the writes end at 25, the method
        // returns 15.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeOptionalBoolean(output, offset, HelidonGrpcConfigSchema.ABORT_POLL_TIME_EXPIRED, data.abortPollTimeExpired());
        offset += ProtoArrayWriterTools.writeOptionalString(output, offset, HelidonGrpcConfigSchema.HEARTBEAT_PERIOD, data.heartbeatPeriod());
        offset += ProtoArrayWriterTools.writeOptionalInteger(output, offset, HelidonGrpcConfigSchema.INIT_BUFFER_SIZE, data.initBufferSize());
        offset += ProtoArrayWriterTools.writeOptionalString(output, offset, HelidonGrpcConfigSchema.NAME, data.name());
        offset += ProtoArrayWriterTools.writeOptionalString(output, offset, HelidonGrpcConfigSchema.POLL_WAIT_TIME, data.pollWaitTime());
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
        // parse leaves the input positioned after the message, so measuring consumes it; the long
        // distance is then narrowed to int.
        final long start = input.position();
        parse(input);
        return (int) (input.position() - start);
    }
    @Override
    public int measureRecord(HelidonGrpcConfig data) {
        // The size comes from the record itself; nothing is serialized to measure it.
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull final HelidonGrpcConfig item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // A parse failure propagates as a ParseException instead of returning false, and the input
        // is advanced by the parse.
        return item.equals(parse(input));
    }

    @Override
    public HelidonGrpcConfig getDefaultInstance() {
        // Returns the shared DEFAULT record rather than a new one.
        return HelidonGrpcConfig.DEFAULT;
    }
}
