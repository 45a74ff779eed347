/*
 * Reads and writes ServiceFeeDefinition in protobuf wire format. parse reads tags until the input
 * runs out and decodes the four known fields into locals that start at their defaults. For each
 * length-delimited extras entry it calls ExtraFeeReference.PROTOBUF inside a temporarily narrowed
 * limit, and it keeps or skips fields it does not recognise before building the record. Both write
 * methods emit the same field order, to a stream or to a byte array, followed by any kept unknown
 * fields. A static counter shared by all calls sets the starting capacity of the unknown-field
 * list.
 */
package org.selvenix.hapi.support.fees.codec;

import com.evnovia.hapi.node.base.EvnoviaFunctionality;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.UnmodifiableArrayList;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.selvenix.hapi.support.fees.ExtraFeeReference;
import org.selvenix.hapi.support.fees.ServiceFeeDefinition;
import org.selvenix.hapi.support.fees.schema.ServiceFeeDefinitionSchema;

public final class ServiceFeeDefinitionProtoCodec implements Codec<ServiceFeeDefinition> {

    /** The initial estimate of unknown fields count, for sizing array of UnknownField objects. */
    private static int $initialSizeOfUnknownFieldsArray = 1;


    /**
     * maxDepth drops by one for each nested extras message, and maxSize caps both the declared
     * length of one nested message and the number of extras entries.
     */
    @NonNull
    @Override
    public ServiceFeeDefinition parse(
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
            EvnoviaFunctionality temp_name = EvnoviaFunctionality.fromProtobufOrdinal(0);
            long temp_base_fee = 0L;
            List<ExtraFeeReference> temp_extras = Collections.emptyList();
            boolean temp_free = false;
            // Temporary list for any unknown fields
            List<UnknownField> $unknownFields = null;
            // Fields may come in any order and may repeat: a repeated scalar overwrites the
            // earlier value, while each extras occurrence appends one entry.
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
                // The lookup matters only in the default branch, where it separates an unknown
                // field number from a known field sent with an unexpected wire type.
                final FieldDefinition f = ServiceFeeDefinitionSchema.getField(field);

                // Cases match the whole tag, so a field is decoded only with its expected wire
                // type: 0x8 is field 1 varint, 0x10 field 2 varint, 0x1a is field 3
                // length-delimited (3<<3|2 = 26), and 0x20 is field 4 varint.
                switch (tag) {
                    case 0x8: { // name field
                        temp_name = EvnoviaFunctionality.fromProtobufOrdinal(ProtoParserTools.readEnum(input));
                        break;
                    }
                    case 0x10: { // base_fee field
                        temp_base_fee = ProtoParserTools.readUint64(input);
                        break;
                    }
                    case 0x1a: { // extras field
                        // First read the length of 1 object
                        final ExtraFeeReference value;
                        final int messageLength = input.readVarInt(false);
                        // A zero-length entry is not parsed; it still adds one DEFAULT element to
                        // the list.
                        if (messageLength == 0) {
                            // if messageLength is 0, use default instance
                            value = ExtraFeeReference.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("extras size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            // read the message
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length that runs past the current limit is rejected
                                // before the limit is narrowed.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parse loop stop at the end
                                // of this entry instead of reading into the fields that follow.
                                input.limit(startPos + messageLength);
                                value = ExtraFeeReference.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Verify that we ended up at the right place in the stream
                                if (startPos + messageLength != input.position()) {
                                    // The nested parse must end exactly at the declared end;
                                    // stopping short of it is an error.
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored whether the nested parse succeeds or
                                // throws, so the rest of this message is read against the original
                                // bound.
                                input.limit(limitBefore);
                            }
                        }
                        // Always add, even if it was an "empty" value
                        if (temp_extras.size() >= maxSize) {
                            // The count is checked before adding, so at most maxSize entries are
                            // accepted; with maxSize 2, a third extras entry throws.
                            throw new ParseException("extras size %d is greater than max maxSize".formatted(temp_extras.size()));
                        }
                        temp_extras = ProtoParserTools.addToList(temp_extras, value);
                        break;
                    }
                    case 0x20: { // free field
                        temp_free = ProtoParserTools.readBool(input);
                        break;
                    }
                    default: {
                        // The low three bits give the wire type; values 6 and 7 are rejected
                        // below.
                        final int wireType = tag & 7;
                        // Field number 0 is not valid in protobuf, so such a tag means corrupt
                        // input.
                        if (field == 0)
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        if (wireType > 5)
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        // A non-null definition here means a known field with the wrong wire type;
                        // for example, tag 0x0a is field 1 length-delimited, which ends in the
                        // "Bad tag" error.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            // When kept, the field's raw bytes are stored with its number and wire
                            // type so write can emit them again; otherwise they are skipped over.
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
            // If the extras list is the runtime's UnmodifiableArrayList, it is switched to
            // read-only before it goes into the record.
            if (temp_extras instanceof UnmodifiableArrayList ual) ual.makeReadOnly();

            // If there are any unknown fields, sort them by field number and remember how many
            // there were, so next time around we can allocate the right sized list.
            if ($unknownFields != null) {
                // Collections.sort is stable, so unknown fields with the same number keep the
                // order in which they were read.
                Collections.sort($unknownFields);
                // The estimate only grows: after messages with 3 and then 1 unknown fields, it
                // stays at 3.
                $initialSizeOfUnknownFieldsArray = Math.max(
                    $initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            // The record constructor wraps the unknown-field list as unmodifiable, and a null list
            // stays null.
            return new ServiceFeeDefinition(
                    temp_name,
                    temp_base_fee,
                    temp_extras,
                    temp_free,
                    $unknownFields);
        } catch (Exception anyException) {
            // An existing ParseException passes through unchanged instead of being wrapped a
            // second time.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(
            @NonNull final ServiceFeeDefinition data,
            @NonNull final WritableSequentialData out) throws IOException {

        // Fields are written in field-number order, matching the tags that parse expects.
        ProtoWriterTools.writeEnum(out, ServiceFeeDefinitionSchema.NAME, data.name());
        ProtoWriterTools.writeLong(out, ServiceFeeDefinitionSchema.BASE_FEE, data.baseFee(), true);
        ProtoWriterTools.writeMessageList(out, ServiceFeeDefinitionSchema.EXTRAS, data.extras(), ExtraFeeReference.PROTOBUF);
        ProtoWriterTools.writeBoolean(out, ServiceFeeDefinitionSchema.FREE, data.free(), true);
        // Each unknown field is written as its rebuilt tag, using the wire type's ordinal as the
        // wire number, followed by its stored bytes; protobufSize counts the same two parts.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf ->{
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }
    @Override
    public int write(
            @NonNull final ServiceFeeDefinition data,
            @NonNull final byte[] output,
            final int startOffset) {
        // The array needs at least protobufSize bytes free from startOffset, since that is how
        // much is written.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeEnum(output, offset, ServiceFeeDefinitionSchema.NAME, data.name());
        offset += ProtoArrayWriterTools.writeInt64(output, offset, ServiceFeeDefinitionSchema.BASE_FEE, data.baseFee(), true);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, ServiceFeeDefinitionSchema.EXTRAS, data.extras(),
                ExtraFeeReference.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBoolean(output, offset, ServiceFeeDefinitionSchema.FREE, data.free(), true);
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // The return value is the byte count, not the end offset; writing from offset 10 to 25
        // returns 15.
        return offset - startOffset;
    }

    /**
     * A whole record is parsed just to learn its encoded length; the record is discarded, and the
     * input is left just past it.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        return (int) (input.position() - start);
    }
    @Override
    public int measureRecord(ServiceFeeDefinition data) {
        // This uses the size cached in the record, so nothing is re-encoded.
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull final ServiceFeeDefinition item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Unlike its name suggests, this fully parses the input, consuming it, and then compares
        // with equals.
        return item.equals(parse(input));
    }

    @Override
    public ServiceFeeDefinition getDefaultInstance() {
        return ServiceFeeDefinition.DEFAULT;
    }
}
