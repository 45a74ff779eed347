/*
 * Converts a BlockProof to and from JSON. parse walks the object's key/value pairs, starting from
 * values equal to DEFAULT, and hands each nested proof object to that message's own JSON codec
 * with one less depth. The proof oneof begins as the same PROOF_UNSET the protobuf codec uses, and
 * each proof key replaces it, so the last such key wins. toJSON collects one line per field that
 * is not at its default and joins them at the child indent.
 */
package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.BlockProof;
import com.evnovia.hapi.block.stream.BlockProof.ProofOneOfType;
import com.evnovia.hapi.block.stream.ChainOfTrustProof;
import com.evnovia.hapi.block.stream.SignedRecordFileProof;
import com.evnovia.hapi.block.stream.StateProof;
import com.evnovia.hapi.block.stream.TssSignedBlockProof;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class BlockProofJsonCodec implements JsonCodec<BlockProof> {

    @NonNull
    @Override
    public BlockProof parse(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1. A negative value means the nesting
        // limit was passed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Keys missing from the JSON keep these defaults, which match DEFAULT.
            long temp_block = 0L;
            Bytes temp_verification_key = Bytes.EMPTY;
            // Null means the key was absent; toJSON also leaves the key out when this is null.
            ChainOfTrustProof temp_verification_key_proof = null;
            // With keys "signedBlockProof" then "blockStateProof", the result has kind
            // BLOCK_STATE_PROOF and the first proof is dropped.
            OneOf<ProofOneOfType> temp_proof = BlockProofProtoCodec.PROOF_UNSET;

            for (JSONParser.PairContext kvPair : root.pair()) {
                // An unrecognized key is ignored unless strictMode is set.
                switch (kvPair.STRING().getText()) {
                    case "block" -> temp_block = JsonTools.parseLong(kvPair.value());
                    case "verificationKey" -> temp_verification_key = JsonTools.parseBytes(kvPair.value());
                    // The nested parse gets maxDepth - 1. For example, a call with maxDepth 0
                    // passes -1, so any nested proof object fails with ParseException.
                    case "verificationKeyProof" -> temp_verification_key_proof = ChainOfTrustProof.JSON.parse(
                            kvPair.value().obj(), strictMode, maxDepth - 1, maxSize);
                    case "signedBlockProof" -> temp_proof = new OneOf<>(ProofOneOfType.SIGNED_BLOCK_PROOF,
                            TssSignedBlockProof.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1, maxSize));
                    case "blockStateProof" -> temp_proof = new OneOf<>(ProofOneOfType.BLOCK_STATE_PROOF,
                            StateProof.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1, maxSize));
                    case "signedRecordFileProof" -> temp_proof = new OneOf<>(ProofOneOfType.SIGNED_RECORD_FILE_PROOF,
                            SignedRecordFileProof.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1, maxSize));
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // A JSON parse never produces unknown fields.
            return new BlockProof(temp_block, temp_verification_key, temp_verification_key_proof, temp_proof);
        } catch (Exception ex) {
            // Any failure, including a null root, is reported as ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull BlockProof data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // Inline leaves the indent off the opening brace, while the closing brace at the end
        // always gets it.
        sb.append(inline ? "{" + "\n" : indent + "{" + "\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // A field equal to its default is left out, but a oneof kind that is set is written even
        // when its message is empty, so the kind survives.
        if (data.block() != 0L) {
            // A block of 0 is not written, and parsing then gives back 0 from the default, so the
            // round trip holds.
            fieldLines.add(JsonTools.field("block", data.block()));
        }
        if (data.verificationKey().length() != 0) {
            fieldLines.add(JsonTools.field("verificationKey", data.verificationKey()));
        }
        if (data.verificationKeyProof() != null) {
            fieldLines.add(JsonTools.field(childIndent, "verificationKeyProof", ChainOfTrustProof.JSON,
                    data.verificationKeyProof()));
        }
        // UNSET adds no line, so an empty oneof leaves no trace in the JSON.
        switch (data.proof().kind()) {
            case SIGNED_BLOCK_PROOF -> fieldLines.add(JsonTools.field(childIndent, "signedBlockProof",
                    TssSignedBlockProof.JSON, data.signedBlockProof()));
            case BLOCK_STATE_PROOF -> fieldLines.add(JsonTools.field(childIndent, "blockStateProof",
                    StateProof.JSON, data.blockStateProof()));
            case SIGNED_RECORD_FILE_PROOF -> fieldLines.add(JsonTools.field(childIndent, "signedRecordFileProof",
                    SignedRecordFileProof.JSON, data.signedRecordFileProof()));
            case UNSET -> { }
        }
        // With no lines, for example DEFAULT with indent "" and inline false, the output is
        // "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Lines are separated by a comma, a newline and the child indent. For example, block 5
            // with a key gives the block line, then ",\n  ", then the verificationKey line.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }

}
