/*
 * Reads and writes HelidonHttpConfig in protobuf binary form. parse reads tags until the input
 * ends and sends each of the eight known wrapper fields to a ProtoParserTools reader. Every other
 * field is kept, skipped or rejected according to the strictMode and parseUnknownFields flags, and
 * the record is built with the unknown fields collected. The stream writer and the byte-array
 * writer both emit the fields in number order 1 to 8, followed by the stored unknown fields. A
 * static capacity hint is the only state shared between calls: parse raises it, and later parses
 * use it to size their unknown-field list.
 */
package com.evnovia.node.internal.network.codec;

import com.evnovia.node.internal.network.HelidonHttpConfig;
import com.evnovia.node.internal.network.schema.HelidonHttpConfigSchema;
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

public final class HelidonHttpConfigProtoCodec implements Codec<HelidonHttpConfig> {

    /** The initial estimate of unknown fields count, for sizing array of UnknownField objects. */
    private static int $initialSizeOfUnknownFieldsArray = 1;


    @NonNull
    @Override
    public HelidonHttpConfig parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // The depth budget is checked before anything is read, so a negative maxDepth fails even
        // on empty input.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Every field is a wrapper message, so a field missing from the input stays null.
            String temp_flow_control_block_timeout = null;
            Integer temp_initial_window_size = null;
            Integer temp_max_frame_size = null;
            Long temp_max_header_list_size = null;
            String temp_name = null;
            Boolean temp_ping = null;
            String temp_ping_timeout = null;
            Boolean temp_prior_knowledge = null;
            // Temporary list for any unknown fields
            List<UnknownField> $unknownFields = null;
            // Reading stops when no bytes remain or when the tag read hits end of input. Either
            // way the fields read so far are kept, so an empty input gives a record with every
            // field null.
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
                // The lookup matters only in the default branch, where it separates unknown field
                // numbers from known ones that came with an unexpected wire type.
                final FieldDefinition f = HelidonHttpConfigSchema.getField(field);

                // Every known field is a wrapper message, wire type 2, so its tag is
                // (number << 3) | 2.
                switch (tag) {
                    // The case labels step by 8 per field number, e.g. 0x42 is 66, which is field
                    // 8 shifted left by 3, plus wire type 2. A field number that occurs twice
                    // keeps the value read last.
                    case 0xa: { // flow_control_block_timeout field
                        // Only the string reads and the skip and extract calls receive maxSize;
                        // the integer, long and boolean wrapper reads take no size limit.
                        temp_flow_control_block_timeout = ProtoParserTools.readOptionalString(input, maxSize);
                        break;
                    }
                    case 0x12: { // initial_window_size field
                        temp_initial_window_size = ProtoParserTools.readOptionalInteger(input);
                        break;
                    }
                    case 0x1a: { // max_frame_size field
                        temp_max_frame_size = ProtoParserTools.readOptionalInteger(input);
                        break;
                    }
                    case 0x22: { // max_header_list_size field
                        // The one 64-bit field is read into a Long, matching the Long local and
                        // the writeOptionalLong calls below.
                        temp_max_header_list_size = ProtoParserTools.readOptionalLong(input);
                        break;
                    }
                    case 0x2a: { // name field
                        temp_name = ProtoParserTools.readOptionalString(input, maxSize);
                        break;
                    }
                    case 0x32: { // ping field
                        temp_ping = ProtoParserTools.readOptionalBoolean(input);
                        break;
                    }
                    case 0x3a: { // ping_timeout field
                        temp_ping_timeout = ProtoParserTools.readOptionalString(input, maxSize);
                        break;
                    }
                    case 0x42: { // prior_knowledge field
                        temp_prior_knowledge = ProtoParserTools.readOptionalBoolean(input);
                        break;
                    }
                    default: {
                        // For example, tag 0x48 (72) is field 9 with wire type 0 and is handled as
                        // unknown. Tag 0x30 (48) is field 6 with wire type 0; field 6 is ping, so
                        // f is set and the else branch rejects it.
                        final int wireType = tag & 7;
                        // A tag whose upper bits are all zero, such as 0x02, names field 0, which
                        // protobuf never uses.
                        if (field == 0)
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        // Tags whose low bits are 6 or 7, such as 0x0f, give a wire type beyond 5
                        // and are refused before ProtoConstants.get would have to map them.
                        if (wireType > 5)
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        // When f is not null, the field is known but arrived with the wrong wire
                        // type, which is an error (else branch).
                        if (f == null) {
                            if (strictMode) {
                                // Strict mode fails on the first unknown field, before its value
                                // is read.
                                throw new UnknownFieldException(field);
                            }
                            if (parseUnknownFields) {
                                // The list exists only after the first kept unknown field, so a
                                // message without any gives the constructor null.
                                if ($unknownFields == null)
                                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                                // extractField consumes the value and keeps its bytes, so that
                                // both write methods can emit it again, after the known fields,
                                // under a rebuilt tag.
                                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                                        ProtoParserTools.extractField(
                                                input, ProtoConstants.get(wireType), maxSize)));
                            } else {
                                // Skipping still consumes the value, so the next loop turn reads a
                                // tag and not leftover payload.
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
                // The hint is static, so every instance and every call shares it, and it never
                // shrinks. For example, after one message with 4 unknown fields, each later list
                // starts with capacity 4.
                $initialSizeOfUnknownFieldsArray = Math.max(
                    $initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            return new HelidonHttpConfig(
                    temp_flow_control_block_timeout,
                    temp_initial_window_size,
                    temp_max_frame_size,
                    temp_max_header_list_size,
                    temp_name,
                    temp_ping,
                    temp_ping_timeout,
                    temp_prior_knowledge,
                    $unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged; other exceptions, including the IOExceptions
            // raised for bad tags, are wrapped.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(
            @NonNull final HelidonHttpConfig data,
            @NonNull final WritableSequentialData out) throws IOException {

        // Each helper is given the schema definition for its field, so the known fields are
        // written in number order 1 to 8.
        ProtoWriterTools.writeOptionalString(out, HelidonHttpConfigSchema.FLOW_CONTROL_BLOCK_TIMEOUT, data.flowControlBlockTimeout());
        ProtoWriterTools.writeOptionalInteger(out, HelidonHttpConfigSchema.INITIAL_WINDOW_SIZE, data.initialWindowSize());
        ProtoWriterTools.writeOptionalInteger(out, HelidonHttpConfigSchema.MAX_FRAME_SIZE, data.maxFrameSize());
        ProtoWriterTools.writeOptionalLong(out, HelidonHttpConfigSchema.MAX_HEADER_LIST_SIZE, data.maxHeaderListSize());
        ProtoWriterTools.writeOptionalString(out, HelidonHttpConfigSchema.NAME, data.name());
        ProtoWriterTools.writeOptionalBoolean(out, HelidonHttpConfigSchema.PING, data.ping());
        ProtoWriterTools.writeOptionalString(out, HelidonHttpConfigSchema.PING_TIMEOUT, data.pingTimeout());
        ProtoWriterTools.writeOptionalBoolean(out, HelidonHttpConfigSchema.PRIOR_KNOWLEDGE, data.priorKnowledge());
        // Unknown fields are written after all known fields, in the order the record holds them,
        // which parse sorted by field number.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf ->{
                // The tag is rebuilt as the field number shifted left by 3, combined with the wire
                // type's ordinal, e.g. field 9 with wire type 0 gives 72. This depends on the enum
                // ordinals matching the wire type numbers, as ProtoConstants.get did in parse.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }
    @Override
    public int write(
            @NonNull final HelidonHttpConfig data,
            @NonNull final byte[] output,
            final int startOffset) {
        // Each helper returns its own byte count, which moves offset forward. For example, if
        // startOffset is 100 and the writes finish at 130, the method returns 30.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeOptionalString(output, offset, HelidonHttpConfigSchema.FLOW_CONTROL_BLOCK_TIMEOUT, data.flowControlBlockTimeout());
        offset += ProtoArrayWriterTools.writeOptionalInteger(output, offset, HelidonHttpConfigSchema.INITIAL_WINDOW_SIZE, data.initialWindowSize());
        offset += ProtoArrayWriterTools.writeOptionalInteger(output, offset, HelidonHttpConfigSchema.MAX_FRAME_SIZE, data.maxFrameSize());
        offset += ProtoArrayWriterTools.writeOptionalLong(output, offset, HelidonHttpConfigSchema.MAX_HEADER_LIST_SIZE, data.maxHeaderListSize());
        offset += ProtoArrayWriterTools.writeOptionalString(output, offset, HelidonHttpConfigSchema.NAME, data.name());
        offset += ProtoArrayWriterTools.writeOptionalBoolean(output, offset, HelidonHttpConfigSchema.PING, data.ping());
        offset += ProtoArrayWriterTools.writeOptionalString(output, offset, HelidonHttpConfigSchema.PING_TIMEOUT, data.pingTimeout());
        offset += ProtoArrayWriterTools.writeOptionalBoolean(output, offset, HelidonHttpConfigSchema.PRIOR_KNOWLEDGE, data.priorKnowledge());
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
        // After parse, the input sits just past the message, so measuring consumes it; the long
        // difference is narrowed to int.
        final long start = input.position();
        parse(input);
        return (int) (input.position() - start);
    }
    @Override
    public int measureRecord(HelidonHttpConfig data) {
        // The size is taken from the record itself rather than by serializing it.
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull final HelidonHttpConfig item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // The input is fully parsed and then compared with equals. A malformed input raises a
        // ParseException instead of giving false.
        return item.equals(parse(input));
    }

    @Override
    public HelidonHttpConfig getDefaultInstance() {
        // Returns the shared DEFAULT record instead of creating a new one.
        return HelidonHttpConfig.DEFAULT;
    }
}
