/*
 * Protobuf codec for BlockProof. parse reads tag after tag into local temporaries, sends each
 * nested proof to its class's PROTOBUF codec (a FieldlessProtoCodec) with the same strictMode,
 * parseUnknownFields, maxDepth and maxSize, and builds one BlockProof at the end. Both write
 * methods emit the six known fields in schema order, then any unknown fields as stored. The stream
 * write returns nothing, while the array write returns the number of bytes written. The only state
 * shared between calls is the static capacity hint for the unknown-field list, which parse may
 * raise but never lowers.
 */
package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.BlockProof;
import com.evnovia.hapi.block.stream.BlockProof.ProofOneOfType;
import com.evnovia.hapi.block.stream.ChainOfTrustProof;
import com.evnovia.hapi.block.stream.SignedRecordFileProof;
import com.evnovia.hapi.block.stream.StateProof;
import com.evnovia.hapi.block.stream.TssSignedBlockProof;
import com.evnovia.hapi.block.stream.schema.BlockProofSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds no per-instance state, so one instance can serve every BlockProof; only the static
 * capacity hint changes across calls.
 */
public final class BlockProofProtoCodec implements Codec<BlockProof> {

    /**
     * The value of the proof oneof when no kind is set. Builders and parses start from it, so a
     * BlockProof never holds a null proof.
     */
    public static final OneOf<ProofOneOfType> PROOF_UNSET = new OneOf<>(ProofOneOfType.UNSET, null);

    /** The initial estimate of unknown fields count, for sizing array of UnknownField objects. */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @NonNull
    @Override
    public BlockProof parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A negative depth is refused before any input is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // These are the values a BlockProof gets for fields absent from the input; the proof
            // starts UNSET, not null.
            long temp_block = 0L;
            Bytes temp_verification_key = Bytes.EMPTY;
            ChainOfTrustProof temp_verification_key_proof = null;
            OneOf<ProofOneOfType> temp_proof = PROOF_UNSET;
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
                // f is used only in the default branch, to tell a known field with the wrong wire
                // type apart from a truly unknown field.
                final FieldDefinition f = BlockProofSchema.getField(field);

                // 0x8 is field 1 with wire type 0; 0x12 to 0x32 are fields 2 to 6 with wire type 2.
                switch (tag) {
                    case 0x8: { // block field
                        // A repeated block field overwrites the earlier value, so the last one
                        // read is kept.
                        temp_block = ProtoParserTools.readUint64(input);
                        break;
                    }
                    case 0x12: { // verification_key field
                        temp_verification_key = ProtoParserTools.readBytes(input, maxSize);
                        break;
                    }
                    case 0x1a: { // verification_key_proof field
                        // The nested codec gets strictMode and parseUnknownFields unchanged, so in
                        // strict mode any field inside the key proof fails the whole parse. A
                        // second occurrence replaces the first rather than merging with it.
                        temp_verification_key_proof = ProtoParserTools.readMessage(input, "verification_key_proof",
                                ChainOfTrustProof.PROTOBUF, strictMode, parseUnknownFields, maxDepth, maxSize);
                        break;
                    }
                    // A oneof field replaces whatever kind an earlier field of the oneof set, so
                    // the last one on the wire wins.
                    case 0x22: { // signed_block_proof field
                        temp_proof = new OneOf<>(ProofOneOfType.SIGNED_BLOCK_PROOF, ProtoParserTools.readMessage(input,
                                "signed_block_proof", TssSignedBlockProof.PROTOBUF, strictMode,
                                parseUnknownFields, maxDepth, maxSize));
                        break;
                    }
                    case 0x2a: { // block_state_proof field
                        // For example, tag 0x22 followed by 0x2a leaves the proof as
                        // BLOCK_STATE_PROOF, and the signed block proof that was read is dropped.
                        temp_proof = new OneOf<>(ProofOneOfType.BLOCK_STATE_PROOF, ProtoParserTools.readMessage(input,
                                "block_state_proof", StateProof.PROTOBUF, strictMode,
                                parseUnknownFields, maxDepth, maxSize));
                        break;
                    }
                    case 0x32: { // signed_record_file_proof field
                        temp_proof = new OneOf<>(ProofOneOfType.SIGNED_RECORD_FILE_PROOF, ProtoParserTools.readMessage(input,
                                "signed_record_file_proof", SignedRecordFileProof.PROTOBUF, strictMode,
                                parseUnknownFields, maxDepth, maxSize));
                        break;
                    }
                    // Reached for any tag that is not one of the six exact values, including a
                    // known field with the wrong wire type. For example, 0x0a is field 1 with wire
                    // type 2, so f is non-null and the "Bad tag" IOException is thrown.
                    default: {
                        final int wireType = tag & 7;
                        // Field number 0 is not valid in protobuf, so such a tag cannot start a
                        // field.
                        if (field == 0)
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        // Protobuf defines wire types 0 to 5, so 6 and 7 are refused here.
                        if (wireType > 5)
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        if (f == null) {
                            if (strictMode) {
                                // Strict mode refuses the unknown field before its value is read.
                                throw new UnknownFieldException(field);
                            }
                            if (parseUnknownFields) {
                                // The list is created lazily, so a message with no unknown fields
                                // passes null to the constructor.
                                if ($unknownFields == null)
                                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                                        ProtoParserTools.extractField(
                                                input, ProtoConstants.get(wireType), maxSize)));
                            } else {
                                // Skipping moves the input past the value, so the next readVarInt
                                // lands on the next tag.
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
                // For example, one parse that meets 3 unknown fields makes later lists start with
                // capacity 3.
                $initialSizeOfUnknownFieldsArray = Math.max(
                    $initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            // Arguments follow the constructor's order: block, verification key, key proof, proof
            // oneof, unknown fields.
            return new BlockProof(
                    temp_block,
                    temp_verification_key,
                    temp_verification_key_proof,
                    temp_proof,
                    $unknownFields);
        } catch (Exception anyException) {
            // A ParseException, such as one from a nested message or the depth check, is rethrown
            // as is. Everything else, including the IOExceptions above and UnknownFieldException,
            // is wrapped once.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull final BlockProof data, @NonNull final WritableSequentialData out)
            throws IOException {
        // The known fields come first in schema order, then the unknown fields, so the output
        // order does not follow the input order.
        ProtoWriterTools.writeLong(out, BlockProofSchema.BLOCK, data.block(), true);
        ProtoWriterTools.writeBytes(out, BlockProofSchema.VERIFICATION_KEY, data.verificationKey(), true);
        ProtoWriterTools.writeMessage(out, BlockProofSchema.VERIFICATION_KEY_PROOF, data.verificationKeyProof(),
                ChainOfTrustProof.PROTOBUF);
        // At most one of these writes anything: the others get null. An empty message is still
        // written, so its kind survives.
        ProtoWriterTools.writeMessage(out, BlockProofSchema.SIGNED_BLOCK_PROOF, data.signedBlockProof(),
                TssSignedBlockProof.PROTOBUF);
        ProtoWriterTools.writeMessage(out, BlockProofSchema.BLOCK_STATE_PROOF, data.blockStateProof(),
                StateProof.PROTOBUF);
        ProtoWriterTools.writeMessage(out, BlockProofSchema.SIGNED_RECORD_FILE_PROOF, data.signedRecordFileProof(),
                SignedRecordFileProof.PROTOBUF);
        for (final UnknownField uf : data.getUnknownFields()) {
            // The tag is rebuilt as field << 3 ORed with the wire type's ordinal. For example,
            // field 7 with ordinal 2 gives 58 (0x3a). The stored bytes then follow unchanged.
            out.writeVarInt((uf.field() << 3) | uf.wireType().ordinal(), false);
            uf.bytes().writeTo(out);
        }
    }

    @Override
    public int write(@NonNull final BlockProof data, @NonNull final byte[] output, final int startOffset) {
        // Each writer returns how many bytes it wrote, and offset advances by that amount, so each
        // field lands right after the previous one.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeInt64(output, offset, BlockProofSchema.BLOCK, data.block(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, BlockProofSchema.VERIFICATION_KEY,
                data.verificationKey(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, BlockProofSchema.VERIFICATION_KEY_PROOF,
                data.verificationKeyProof(), ChainOfTrustProof.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, BlockProofSchema.SIGNED_BLOCK_PROOF,
                data.signedBlockProof(), TssSignedBlockProof.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, BlockProofSchema.BLOCK_STATE_PROOF,
                data.blockStateProof(), StateProof.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, BlockProofSchema.SIGNED_RECORD_FILE_PROOF,
                data.signedRecordFileProof(), SignedRecordFileProof.PROTOBUF);
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            // Unknown fields follow the same tag-then-bytes layout as the stream write.
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns a byte count, not an end offset. For example, startOffset 10 and a final offset
        // of 25 give 15.
        return offset - startOffset;
    }

    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The length comes from a full parse, so the input is left positioned after the message.
        final long start = input.position();
        parse(input);
        return (int) (input.position() - start);
    }

    @Override
    public int measureRecord(BlockProof data) {
        // The size comes from BlockProof itself rather than being computed here.
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull final BlockProof item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Parses the whole input and compares with equals, so the input is consumed, and it throws
        // instead of returning false on bad input.
        return item.equals(parse(input));
    }

    @Override
    public BlockProof getDefaultInstance() {
        // Returns BlockProof's shared DEFAULT rather than building a new instance.
        return BlockProof.DEFAULT;
    }
}
