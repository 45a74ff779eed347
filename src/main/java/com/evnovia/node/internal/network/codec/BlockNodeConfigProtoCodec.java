/*
 * Reads and writes BlockNodeConfig in protobuf wire format. parse loops over tag/value pairs until
 * the input runs out, keeping each field in a local variable so that a later occurrence overwrites
 * an earlier one. It then builds the record together with any unknown fields it kept. Both write
 * methods emit the seven known fields through the schema definitions and then re-emit stored
 * unknown fields from their raw bytes, so a parse followed by a write carries those fields
 * through. measure and fastEquals reuse parse and therefore consume the input they are given.
 */
package com.evnovia.node.internal.network.codec;

import com.evnovia.node.internal.network.BlockNodeConfig;
import com.evnovia.node.internal.network.HelidonGrpcConfig;
import com.evnovia.node.internal.network.HelidonHttpConfig;
import com.evnovia.node.internal.network.schema.BlockNodeConfigSchema;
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

/**
 * Holds no per-instance state; the only mutable state is the static size hint, which is shared by
 * every instance and every thread that calls parse.
 */
public final class BlockNodeConfigProtoCodec implements Codec<BlockNodeConfig> {

    /** The initial estimate of unknown fields count, for sizing array of UnknownField objects. */
    private static int $initialSizeOfUnknownFieldsArray = 1;


    @NonNull
    @Override
    public BlockNodeConfig parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Checked before anything is read. Unlike the JSON codec, this code passes the same
        // maxDepth, not maxDepth - 1, on to ProtoParserTools.readMessage for the nested configs.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            String temp_address = "";
            int temp_port = 0;
            int temp_priority = 0;
            // The size limits and the client configs have presence: missing from the input, they
            // stay null.
            Long temp_message_size_soft_limit_bytes = null;
            Long temp_message_size_hard_limit_bytes = null;
            HelidonHttpConfig temp_client_http_config = null;
            HelidonGrpcConfig temp_client_grpc_config = null;
            // Temporary list for any unknown fields
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // If the data ends in the middle of a value rather than between fields, this
                    // inner catch does not apply. That EOFException reaches the outer catch and
                    // becomes a ParseException.
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    // We found the end of the buffer in a good place. This is good
                    break;
                }

                // The low 3 bits of the tag are the wire type, the rest is the field number
                final int field = tag >>> 3;
                // f is consulted only in the default branch, to tell an unknown field number from
                // a known field that arrived with an unexpected wire type.
                final FieldDefinition f = BlockNodeConfigSchema.getField(field);

                // 0x10 and 0x18 are fields 2 and 3 with wire type 0; the others are fields 1, 4,
                // 5, 6 and 7 with wire type 2.
                switch (tag) {
                    case 0xa: { // address field
                        temp_address = ProtoParserTools.readString(input, maxSize);
                        break;
                    }
                    case 0x10: { // port field
                        temp_port = ProtoParserTools.readInt32(input);
                        break;
                    }
                    case 0x18: { // priority field
                        temp_priority = ProtoParserTools.readInt32(input);
                        break;
                    }
                    case 0x22: { // messageSizeSoftLimitBytes field
                        // A present wrapper holding 0 reads as 0, not null.
                        temp_message_size_soft_limit_bytes = ProtoParserTools.readOptionalLong(input);
                        break;
                    }
                    case 0x2a: { // messageSizeHardLimitBytes field
                        temp_message_size_hard_limit_bytes = ProtoParserTools.readOptionalLong(input);
                        break;
                    }
                    case 0x32: { // client_http_config field
                        // A repeated nested config field replaces the earlier message instead of
                        // merging with it, because each readMessage result is simply assigned.
                        temp_client_http_config = ProtoParserTools.readMessage(input, "client_http_config", HelidonHttpConfig.PROTOBUF,
                                strictMode, parseUnknownFields, maxDepth, maxSize);
                        break;
                    }
                    case 0x3a: { // client_grpc_config field
                        temp_client_grpc_config = ProtoParserTools.readMessage(input, "client_grpc_config", HelidonGrpcConfig.PROTOBUF,
                                strictMode, parseUnknownFields, maxDepth, maxSize);
                        break;
                    }
                    default: {
                        // Example: tag 0x48 (72) gives field 9 and wire type 0, so it takes the
                        // unknown-field path. Tag 0x30 (48) gives field 6 with wire type 0; field
                        // 6 is known, so it ends in the Bad tag error.
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf, and wire types 6 and 7 are
                        // undefined.
                        if (field == 0)
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        if (wireType > 5)
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        // When f is not null, the field is known but arrived with the wrong wire
                        // type, which is an error (else branch).
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            // Unknown fields are kept as raw bytes only when parseUnknownFields is
                            // set. Otherwise their bytes are skipped so that reading stays aligned
                            // on the next tag.
                            if (parseUnknownFields) {
                                if ($unknownFields == null)
                                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                                        ProtoParserTools.extractField(
                                                input, ProtoConstants.get(wireType), maxSize)));
                            } else {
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
                // The hint only grows and never goes back down.
                $initialSizeOfUnknownFieldsArray = Math.max(
                    $initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            // Unlike the JSON codec, this constructor also receives the unknown field list, which
            // is null when none were kept.
            return new BlockNodeConfig(
                    temp_address,
                    temp_port,
                    temp_priority,
                    temp_message_size_soft_limit_bytes,
                    temp_message_size_hard_limit_bytes,
                    temp_client_http_config,
                    temp_client_grpc_config,
                    $unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions, such as one from a nested readMessage, pass through unchanged.
            // Every other exception, including the IOExceptions thrown above, is wrapped once.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(
            @NonNull final BlockNodeConfig data,
            @NonNull final WritableSequentialData out) throws IOException {

        // Fields go out in field-number order 1 to 7, though parse accepts them in any order.
        ProtoWriterTools.writeString(out, BlockNodeConfigSchema.ADDRESS, data.address(), true);
        ProtoWriterTools.writeInteger(out, BlockNodeConfigSchema.PORT, data.port(), true);
        ProtoWriterTools.writeInteger(out, BlockNodeConfigSchema.PRIORITY, data.priority(), true);
        ProtoWriterTools.writeOptionalLong(out, BlockNodeConfigSchema.MESSAGE_SIZE_SOFT_LIMIT_BYTES, data.messageSizeSoftLimitBytes());
        ProtoWriterTools.writeOptionalLong(out, BlockNodeConfigSchema.MESSAGE_SIZE_HARD_LIMIT_BYTES, data.messageSizeHardLimitBytes());
        ProtoWriterTools.writeMessage(out, BlockNodeConfigSchema.CLIENT_HTTP_CONFIG, data.clientHttpConfig(), HelidonHttpConfig.PROTOBUF);
        ProtoWriterTools.writeMessage(out, BlockNodeConfigSchema.CLIENT_GRPC_CONFIG, data.clientGrpcConfig(), HelidonGrpcConfig.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf ->{
                // The tag is rebuilt as the field number shifted left by three, ORed with the wire
                // type ordinal. For field 9 with ordinal 2 that is 72 | 2 = 74, written as a
                // varint before the stored bytes. Unknown fields follow all known fields, in list
                // order.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }
    @Override
    public int write(
            @NonNull final BlockNodeConfig data,
            @NonNull final byte[] output,
            final int startOffset) {
        // offset advances by the byte count each helper returns. Starting at 10 with 25 bytes
        // written, it ends at 35 and the method returns 25.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeString(output, offset, BlockNodeConfigSchema.ADDRESS, data.address(), true);
        offset += ProtoArrayWriterTools.writeInt32(output, offset, BlockNodeConfigSchema.PORT, data.port(), true);
        offset += ProtoArrayWriterTools.writeInt32(output, offset, BlockNodeConfigSchema.PRIORITY, data.priority(), true);
        offset += ProtoArrayWriterTools.writeOptionalLong(output, offset, BlockNodeConfigSchema.MESSAGE_SIZE_SOFT_LIMIT_BYTES,
                data.messageSizeSoftLimitBytes());
        offset += ProtoArrayWriterTools.writeOptionalLong(output, offset, BlockNodeConfigSchema.MESSAGE_SIZE_HARD_LIMIT_BYTES,
                data.messageSizeHardLimitBytes());
        offset += ProtoArrayWriterTools.writeMessage(output, offset, BlockNodeConfigSchema.CLIENT_HTTP_CONFIG,
                data.clientHttpConfig(), HelidonHttpConfig.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, BlockNodeConfigSchema.CLIENT_GRPC_CONFIG,
                data.clientGrpcConfig(), HelidonGrpcConfig.PROTOBUF);
        for (final UnknownField uf : data.getUnknownFields()) {
            // Same tag scheme as the stream writer, here written as an unsigned varint.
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
        // The count comes from the input position before and after a full parse. The input is left
        // just past the message and must be repositioned to be read again, and the long difference
        // is cast to int.
        final long start = input.position();
        parse(input);
        return (int) (input.position() - start);
    }
    @Override
    public int measureRecord(BlockNodeConfig data) {
        // Takes the size from the record itself instead of encoding it.
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull final BlockNodeConfig item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Does a full parse and compares with equals, so malformed input throws instead of
        // returning false, and the input is consumed either way.
        return item.equals(parse(input));
    }

    @Override
    public BlockNodeConfig getDefaultInstance() {
        // Returns the shared DEFAULT instance rather than a new object on each call.
        return BlockNodeConfig.DEFAULT;
    }
}
