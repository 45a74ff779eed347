package com.evnovia.hapi.block.stream;

import com.evnovia.hapi.block.stream.codec.BlockProofJsonCodec;
import com.evnovia.hapi.block.stream.codec.BlockProofProtoCodec;
import com.evnovia.hapi.block.stream.schema.BlockProofSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * The proof for a block in the block stream.
 * <p>
 * Holds the block number, the verification key, an optional proof for that verification key
 * and exactly one of a signed block proof, a block state proof or a signed record file proof.
 */
public final class BlockProof {
    /**
     * Enum type for {@link BlockProof} proof property.
     */
    public enum ProofOneOfType implements EnumWithProtoMetadata {
        UNSET(-1, "UNSET"),
        SIGNED_BLOCK_PROOF(4, "signed_block_proof"),
        BLOCK_STATE_PROOF(5, "block_state_proof"),
        SIGNED_RECORD_FILE_PROOF(6, "signed_record_file_proof");

        /**
         * The field number in protobuf of the proof one of, e.g. for SIGNED_BLOCK_PROOF the
         * field number is 4, UNSET uses -1<br/>
         */
        private final int protoOrdinal;
        /**
         * The protocol buffers field name of this enum value
         */
        private final String protoName;

        /**
         * Construct a ProofOneOfType enum value with given protoc ordinal/field number.
         *
         * @param protoOrdinal protoc oneof field number
         * @param protoName protocol buffers field name of this enum value
         */
        ProofOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * Get the protoc ordinal/field number for this method type.
         *
         * @return method type proto ordinal
         */
        public int protoOrdinal() {
            return this.protoOrdinal;
        }

        /**
         * Get the protocol buffers field name for this method type.
         *
         * @return protocol buffers field name
         */
        public String protoName() {
            return this.protoName;
        }

        /**
         * Get the method type form protoc ordinal.
         *
         * @param ordinal proto ordinal/filed number to get method type for
         * @return method type for given proto ordinal/filed number.
         */
        @SuppressWarnings("DuplicatedCode")
        public static ProofOneOfType fromProtobufOrdinal(final int ordinal) {
            // UNSET's -1 has no case here, so -1 and any other number outside 4 to 6 throw
            // IllegalArgumentException instead of mapping to UNSET.
            return switch (ordinal) {
                case 4 -> SIGNED_BLOCK_PROOF;
                case 5 -> BLOCK_STATE_PROOF;
                case 6 -> SIGNED_RECORD_FILE_PROOF;
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);};
        }

        /**
         * Get the method type form enum string value.
         *
         * @param name string value of method type to get method type for
         * @return method type for the lower case proto name or upper case enum name
         */
        @SuppressWarnings("DuplicatedCode")
        public static ProofOneOfType fromString(final String name) {
            // Both the proto field name and the enum constant name are accepted. "UNSET" is not
            // mapped and throws.
            return switch (name) {
                case "signed_block_proof", "SIGNED_BLOCK_PROOF" -> SIGNED_BLOCK_PROOF;
                case "block_state_proof", "BLOCK_STATE_PROOF" -> BLOCK_STATE_PROOF;
                case "signed_record_file_proof", "SIGNED_RECORD_FILE_PROOF" -> SIGNED_RECORD_FILE_PROOF;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);};
        }
    }

    /**
     * Protobuf codec for reading and writing a BlockProof object from bytes
     */
    public static final Codec<BlockProof> PROTOBUF = new BlockProofProtoCodec();
    /**
     * JSON codec for reading and writing a BlockProof object from bytes
     */
    public static final JsonCodec<BlockProof> JSON = new BlockProofJsonCodec();

    /**
     * Pre-defined default/empty instance of BlockProof
     */
    public static final BlockProof DEFAULT = newBuilder().build();

    /** Block number */
    private final long block;
    /** Verification key, never null, empty when not set */
    @NonNull
    private final Bytes verificationKey;
    /** Proof for the verification key */
    @Nullable
    private final ChainOfTrustProof verificationKeyProof;
    /** The proof oneof */
    private final OneOf<ProofOneOfType> proof;
    /** Cached hash code, -1 when not yet computed */
    private int $hashCode = -1;
    /** Cached protobuf encoded size, -1 when not yet computed */
    private int $protobufEncodedSize = -1;
    /**
     * Null means no unknown fields were kept. When set, it is an unmodifiable view.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Create a BlockProof without unknown fields.
     *
     * @param block block number
     * @param verificationKey verification key, null is replaced by empty bytes
     * @param verificationKeyProof proof for the verification key
     * @param proof the proof oneof, must not be null
     */
    public BlockProof(long block, Bytes verificationKey, ChainOfTrustProof verificationKeyProof,
            OneOf<ProofOneOfType> proof) {
        this.$unknownFields = null;
        this.block = block;
        // A null key is replaced by empty bytes, so size, hash and equals never need a null branch
        // for this field.
        this.verificationKey = verificationKey != null ? verificationKey : Bytes.EMPTY;
        this.verificationKeyProof = verificationKeyProof;
        // An absent proof must be passed as the UNSET oneof value, not null. Every proof accessor
        // calls proof.kind() without a null check.
        if (proof == null) {
            throw new NullPointerException("Parameter 'proof' must be supplied and can not be null");
        }
        this.proof = proof;
    }

    /**
     * Create a BlockProof with unknown fields.
     *
     * @param block block number
     * @param verificationKey verification key, null is replaced by empty bytes
     * @param verificationKeyProof proof for the verification key
     * @param proof the proof oneof, must not be null
     * @param $unknownFields unknown fields, may be null
     */
    public BlockProof(long block, Bytes verificationKey, ChainOfTrustProof verificationKeyProof,
            OneOf<ProofOneOfType> proof, List<UnknownField> $unknownFields) {
        // unmodifiableList wraps the caller's list without copying it. That list must not change
        // afterwards, or the cached size and hash would no longer match the contents.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.block = block;
        this.verificationKey = verificationKey != null ? verificationKey : Bytes.EMPTY;
        this.verificationKeyProof = verificationKeyProof;
        if (proof == null) {
            throw new NullPointerException("Parameter 'proof' must be supplied and can not be null");
        }
        this.proof = proof;
    }

    public long block() {
        return block;
    }

    public Bytes verificationKey() {
        return verificationKey;
    }

    public ChainOfTrustProof verificationKeyProof() {
        return verificationKeyProof;
    }

    public OneOf<ProofOneOfType> proof() {
        return proof;
    }

    /**
     * Get the unknown fields of this object.
     *
     * @return the unknown fields, or an empty list if there are none
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Callers always get a list, even when none were kept.
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Compute, once, the size of this object encoded as protobuf.
     *
     * @return the protobuf encoded size in bytes
     */
    public int protobufSize() {
        // Caching is sound only because every field is final and the unknown-field list is
        // read-only. A mixed size of 0 is cached like any other value.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(BlockProofSchema.BLOCK, block, true);
            _size += ProtoWriterTools.sizeOfBytes(BlockProofSchema.VERIFICATION_KEY, verificationKey, true);
            _size += ProtoWriterTools.sizeOfMessage(BlockProofSchema.VERIFICATION_KEY_PROOF, verificationKeyProof,
                    ChainOfTrustProof.PROTOBUF);
            // The oneof holds a single kind, so at most one of these three branches adds to the
            // size. UNSET adds nothing.
            if (proof.kind() == ProofOneOfType.SIGNED_BLOCK_PROOF) {
                _size += ProtoWriterTools.sizeOfMessage(BlockProofSchema.SIGNED_BLOCK_PROOF,
                        proof.as(), TssSignedBlockProof.PROTOBUF);
            }
            if (proof.kind() == ProofOneOfType.BLOCK_STATE_PROOF) {
                _size += ProtoWriterTools.sizeOfMessage(BlockProofSchema.BLOCK_STATE_PROOF, proof.as(),
                        StateProof.PROTOBUF);
            }
            if (proof.kind() == ProofOneOfType.SIGNED_RECORD_FILE_PROOF) {
                _size += ProtoWriterTools.sizeOfMessage(BlockProofSchema.SIGNED_RECORD_FILE_PROOF,
                        proof.as(), SignedRecordFileProof.PROTOBUF);
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    // An unknown field's key is its field number shifted left three bits with the
                    // wire type in the low bits. For example, field 9 with wire type 2 gives 74,
                    // which fits in one varint byte. The stored bytes are added after the key.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // toIntExact throws ArithmeticException rather than wrapping if one unknown
                    // field's byte length does not fit in an int.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // Any field equal to its value in DEFAULT adds nothing, so a default instance keeps
            // result at 1 before mixing. Equal objects still hash the same because equals compares
            // the same fields.
            if (block != DEFAULT.block) {
                result = 31 * result + Long.hashCode(block);
            }
            if (verificationKey != null && !verificationKey.equals(DEFAULT.verificationKey)) {
                result = 31 * result + verificationKey.hashCode();
            }
            if (verificationKeyProof != null && !verificationKeyProof.equals(DEFAULT.verificationKeyProof)) {
                result = 31 * result + verificationKeyProof.hashCode();
            }
            if (proof != null && !proof.equals(DEFAULT.proof)) {
                result = 31 * result + proof.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // mix the bits of the result
            long hashCode = result;
            // The shift-add and shift-xor steps spread the bits of the 31-based sum across the
            // whole long before the cast, so fields that differ only in a few low bits still give
            // well-spread hash codes.
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            // The cast keeps only the low 32 bits. If those bits happen to be -1, the sentinel is
            // never replaced and the hash is simply recomputed, with the same result, on each
            // call.
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(Object that) {
        // The exact class must match, so any other type or null compares unequal.
        if (that != null && getClass() == that.getClass()) {
            BlockProof thatObj = (BlockProof) that;
            // Each cached hash is computed only from the fields, so two computed hashes that
            // differ prove the objects differ. The shortcut only applies when both sides have
            // already cached one; -1 means not yet computed.
            if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
                return false;
            }
            if (block != thatObj.block) {
                return false;
            }
            // The constructors never leave the key null, so in practice this check and the next
            // reduce to a Bytes comparison.
            if (verificationKey == null && thatObj.verificationKey != null) {
                return false;
            }
            if (verificationKey != null && !verificationKey.equals(thatObj.verificationKey)) {
                return false;
            }
            if (verificationKeyProof == null && thatObj.verificationKeyProof != null) {
                return false;
            }
            if (verificationKeyProof != null && !verificationKeyProof.equals(thatObj.verificationKeyProof)) {
                return false;
            }
            // The constructors reject a null proof, so the UNSET oneof value is what gets compared
            // for an absent proof.
            if (proof == null && thatObj.proof != null) {
                return false;
            }
            if (proof != null && !proof.equals(thatObj.proof)) {
                return false;
            }
            // A null unknown-field list and an empty one are treated as equal, matching
            // getUnknownFields(), which returns an empty list for both.
            if ($unknownFields != null && !$unknownFields.isEmpty()) {
                if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                    return false;
                }
                if (!$unknownFields.equals(thatObj.$unknownFields)) {
                    return false;
                }
            } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Print all fields, followed by any unknown fields
     */
    @Override
    public String toString() {
        String $ufstr = null;
        // Unknown fields are printed only when present, and the suffix is left out entirely
        // otherwise.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        // The oneof prints through its own toString, which shows the kind as well as the value.
        return "BlockProof[block=" + block + ", verificationKey=" + verificationKey + ", verificationKeyProof="
                + verificationKeyProof + ", proof=" + proof + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Convenience method to check if verificationKeyProof field is set
     *
     * @return true if verificationKeyProof field is set
     */
    public boolean hasVerificationKeyProof() {
        return verificationKeyProof != null;
    }

    /**
     * Convenience method to access verificationKeyProof field
     *
     * @param defaultValue to return for field if it is not set
     * @return value for verificationKeyProof if set or passed defaultValue if not set
     */
    public ChainOfTrustProof verificationKeyProofOrElse(@NonNull final ChainOfTrustProof defaultValue) {
        // The default is returned only when no key proof is set. It is never stored.
        return hasVerificationKeyProof() ? verificationKeyProof : defaultValue;
    }

    /**
     * Convenience method to access verificationKeyProof field
     *
     * @return the verificationKeyProof field value
     * @throws NullPointerException if field is not set
     */
    public @NonNull ChainOfTrustProof verificationKeyProofOrThrow() {
        // Throws NullPointerException with this message when no key proof is set.
        return Objects.requireNonNull(verificationKeyProof, "Field verificationKeyProof is null");
    }

    /**
     * Convenience method to execute lambda when the verificationKeyProof field is set
     *
     * @param ifPresent Lambda/method to execute with verificationKeyProof if set
     */
    public void ifVerificationKeyProof(@NonNull final Consumer<ChainOfTrustProof> ifPresent) {
        // The consumer is not called at all when no key proof is set.
        if (hasVerificationKeyProof()) {
            ifPresent.accept(verificationKeyProof);
        }
    }

    /**
     * Convenience method to access signedBlockProof field of the proof OneOf
     *
     * @return the value for the signedBlockProof field of the proof OneOf, or null
     * if not set
     */
    public @Nullable TssSignedBlockProof signedBlockProof() {
        // The cast is safe only because the kind check comes first. With any other kind the result
        // is null without touching the value.
        return (proof.kind() == ProofOneOfType.SIGNED_BLOCK_PROOF) ? (TssSignedBlockProof) proof.value() : null;
    }

    /**
     * Convenience method to check if signedBlockProof field is set
     *
     * @return true if signedBlockProof field is set
     */
    public boolean hasSignedBlockProof() {
        return this.proof.kind() == ProofOneOfType.SIGNED_BLOCK_PROOF;
    }

    /**
     * Convenience method to access signedBlockProof field of the proof OneOf
     *
     * @param defaultValue to return for signedBlockProof field of the proof OneOf
     * @return value for signedBlockProof field of the proof OneOf if set or default value passed
     */
    public TssSignedBlockProof signedBlockProofOrElse(@NonNull final TssSignedBlockProof defaultValue) {
        // Returns the stored value whenever the kind matches, even if that value is null. The
        // default is used only for another kind.
        return hasSignedBlockProof() ? signedBlockProof() : defaultValue;
    }

    /**
     * Convenience method to access signedBlockProof field of the proof OneOf
     *
     * @return the signedBlockProof field of the proof OneOf
     * @throws NullPointerException if field is not set
     */
    public @NonNull TssSignedBlockProof signedBlockProofOrThrow() {
        // Throws both when another kind is set and when this kind is set with a null value.
        return Objects.requireNonNull(signedBlockProof(), "Field signedBlockProof is null");
    }

    /**
     * Convenience method to access blockStateProof field of the proof OneOf
     *
     * @return the value for the blockStateProof field of the proof OneOf, or null
     * if not set
     */
    public @Nullable StateProof blockStateProof() {
        // The kind is checked before the cast, so a different kind yields null instead of a
        // ClassCastException.
        return (proof.kind() == ProofOneOfType.BLOCK_STATE_PROOF) ? (StateProof) proof.value() : null;
    }

    /**
     * Convenience method to check if blockStateProof field is set
     *
     * @return true if blockStateProof field is set
     */
    public boolean hasBlockStateProof() {
        return this.proof.kind() == ProofOneOfType.BLOCK_STATE_PROOF;
    }

    /**
     * Convenience method to access blockStateProof field of the proof OneOf
     *
     * @param defaultValue to return for blockStateProof field of the proof OneOf
     * @return value for blockStateProof field of the proof OneOf if set or default value passed
     */
    public StateProof blockStateProofOrElse(@NonNull final StateProof defaultValue) {
        // Returns the stored value whenever the kind matches, even if it is null. The default is
        // used only for another kind.
        return hasBlockStateProof() ? blockStateProof() : defaultValue;
    }

    /**
     * Convenience method to access blockStateProof field of the proof OneOf
     *
     * @return the blockStateProof field of the proof OneOf
     * @throws NullPointerException if field is not set
     */
    public @NonNull StateProof blockStateProofOrThrow() {
        // Throws both when another kind is set and when this kind is set with a null value.
        return Objects.requireNonNull(blockStateProof(), "Field blockStateProof is null");
    }

    /**
     * Convenience method to access signedRecordFileProof field of the proof OneOf
     *
     * @return the value for the signedRecordFileProof field of the proof OneOf, or
     * null if not set
     */
    public @Nullable SignedRecordFileProof signedRecordFileProof() {
        // The kind is checked before the cast, so a different kind yields null instead of a
        // ClassCastException.
        return (proof.kind() == ProofOneOfType.SIGNED_RECORD_FILE_PROOF) ? (SignedRecordFileProof) proof.value() : null;
    }

    /**
     * Convenience method to check if signedRecordFileProof field is set
     *
     * @return true if signedRecordFileProof field is set
     */
    public boolean hasSignedRecordFileProof() {
        return this.proof.kind() == ProofOneOfType.SIGNED_RECORD_FILE_PROOF;
    }

    /**
     * Convenience method to access signedRecordFileProof field of the proof OneOf
     *
     * @param defaultValue to return for signedRecordFileProof field of the proof
     * OneOf
     * @return value for signedRecordFileProof field of the proof OneOf if set or
     * default value passed
     */
    public SignedRecordFileProof signedRecordFileProofOrElse(@NonNull final SignedRecordFileProof defaultValue) {
        // Returns the stored value whenever the kind matches, even if it is null. The default is
        // used only for another kind.
        return hasSignedRecordFileProof() ? signedRecordFileProof() : defaultValue;
    }

    /**
     * Convenience method to access signedRecordFileProof field of the proof OneOf
     *
     * @return the signedRecordFileProof field of the proof OneOf
     * @throws NullPointerException if field is not set
     */
    public @NonNull SignedRecordFileProof signedRecordFileProofOrThrow() {
        // Throws both when another kind is set and when this kind is set with a null value.
        return Objects.requireNonNull(signedRecordFileProof(), "Field signedRecordFileProof is null");
    }

    /**
     * Return a builder initialised with values from this object.
     *
     * @return Builder object initialised with values from this object
     */
    public Builder copyBuilder() {
        // Unknown fields are passed into the builder along with the known fields.
        return new Builder(block, verificationKey, verificationKeyProof, proof, $unknownFields);
    }

    /**
     * Return a new empty builder.
     *
     * @return a new Builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Class to build instances of BlockProof class.
     */
    public static final class Builder {
        private long block = 0L;
        private @NonNull Bytes verificationKey = Bytes.EMPTY;
        private @Nullable ChainOfTrustProof verificationKeyProof = null;
        /**
         * A new builder starts with the oneof unset rather than null, so a builder that never sets
         * a proof still builds.
         */
        private OneOf<ProofOneOfType> proof = BlockProofProtoCodec.PROOF_UNSET;
        private final List<UnknownField> $unknownFields;

        /**
         * Create empty Builder to start building a BlockProof.
         */
        public Builder() {
            this.$unknownFields = null;
        }

        /**
         * Initialize Builder with all values for the BlockProof object.
         *
         * @param block to set for this Builder
         * @param verificationKey to set for this Builder
         * @param verificationKeyProof to set for this Builder
         * @param proof to set for this Builder
         */
        public Builder(
                final long block,
                final Bytes verificationKey,
                final ChainOfTrustProof verificationKeyProof,
                final OneOf<ProofOneOfType> proof) {

            this.$unknownFields = null;
            this.block = block;
            // As in the object's constructor, a null key becomes empty bytes.
            this.verificationKey = verificationKey != null ? verificationKey : Bytes.EMPTY;
            this.verificationKeyProof = verificationKeyProof;
            // A null proof is accepted here and is only rejected when build() runs the BlockProof
            // constructor.
            this.proof = proof;
        }

        /**
         * Initialize Builder with all values for the BlockProof object.
         *
         * @param block to set for this Builder
         * @param verificationKey to set for this Builder
         * @param verificationKeyProof to set for this Builder
         * @param proof to set for this Builder
         * @param $unknownFields to set for this Builder
         */
        public Builder(
                final long block,
                final Bytes verificationKey,
                final ChainOfTrustProof verificationKeyProof,
                final OneOf<ProofOneOfType> proof,
                final List<UnknownField> $unknownFields) {

            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.block = block;
            this.verificationKey = verificationKey != null ? verificationKey : Bytes.EMPTY;
            this.verificationKeyProof = verificationKeyProof;
            this.proof = proof;
        }

        /**
         * Build a BlockProof object from values set on this Builder.
         *
         * @return A new BlockProof built from the builder values.
         */
        public BlockProof build() {
            // The builder's values are checked here. A null proof throws NullPointerException.
            return new BlockProof(block, verificationKey, verificationKeyProof, proof, $unknownFields);
        }

        /**
         * Get current value for block
         *
         * @return current value for block
         */
        public long block() {
            return block;
        }

        /**
         * Set new value for block, returning this Builder.
         *
         * @param block new value for block
         * @return this builder
         */
        public Builder block(long block) {
            this.block = block;
            return this;
        }

        /**
         * Get current value for verificationKey
         *
         * @return current value for verificationKey
         */
        public Bytes verificationKey() {
            return verificationKey;
        }

        /**
         * Set new value for verificationKey, returning this Builder.
         *
         * @param verificationKey new value for verificationKey
         * @return this builder
         */
        public Builder verificationKey(@NonNull final Bytes verificationKey) {
            // A null key is still normalized to empty bytes despite the NonNull annotation.
            this.verificationKey = verificationKey != null ? verificationKey : Bytes.EMPTY;
            return this;
        }

        /**
         * Get current value for verificationKeyProof
         *
         * @return current value for verificationKeyProof
         */
        public ChainOfTrustProof verificationKeyProof() {
            return verificationKeyProof;
        }

        /**
         * Set new value for verificationKeyProof, returning this Builder.
         *
         * @param verificationKeyProof new value for verificationKeyProof
         * @return this builder
         */
        public Builder verificationKeyProof(@Nullable final ChainOfTrustProof verificationKeyProof) {
            this.verificationKeyProof = verificationKeyProof;
            return this;
        }

        /**
         * Set new value for verificationKeyProof using a builder, returning this Builder.
         *
         * @param builder builder for the new value for verificationKeyProof
         * @return this builder
         */
        public Builder verificationKeyProof(final ChainOfTrustProof.Builder builder) {
            // The nested builder is built at the moment of the call. Later changes to that builder
            // do not reach this one.
            this.verificationKeyProof = builder.build();
            return this;
        }

        /**
         * Get current value for the proof oneof
         *
         * @return current oneof value for proof
         */
        public OneOf<ProofOneOfType> proof() {
            return this.proof;
        }

        /**
         * Clear the proof ONE OF type.
         */
        public void clearProof() {
            // Resets to the shared UNSET value rather than null, which keeps build() from
            // throwing.
            this.proof = BlockProofProtoCodec.PROOF_UNSET;
        }

        /**
         * Set new value for signedBlockProof in oneof proof, returning this Builder.
         *
         * @param signedBlockProof new value for proof field of the Builder
         * @return this builder
         */
        public Builder signedBlockProof(@Nullable final TssSignedBlockProof signedBlockProof) {
            // Passing null still marks the oneof as SIGNED_BLOCK_PROOF. After that,
            // hasSignedBlockProof() is true while signedBlockProof() returns null and
            // signedBlockProofOrThrow() throws.
            this.proof = new OneOf<>(ProofOneOfType.SIGNED_BLOCK_PROOF, signedBlockProof);
            return this;
        }

        /**
         * Set new value for signedBlockProof in oneof proof using a builder, returning
         * this Builder.
         *
         * @param builder new value for proof field of the Builder
         * @return this builder
         */
        public Builder signedBlockProof(final TssSignedBlockProof.Builder builder) {
            // The nested builder is built now, and later changes to it are not seen.
            this.proof = new OneOf<>(ProofOneOfType.SIGNED_BLOCK_PROOF, builder.build());
            return this;
        }

        /**
         * Set new value for blockStateProof in oneof proof, returning this Builder.
         *
         * @param blockStateProof new value for proof field of the Builder
         * @return this builder
         */
        public Builder blockStateProof(@Nullable final StateProof blockStateProof) {
            // Passing null still marks the oneof as BLOCK_STATE_PROOF, so hasBlockStateProof() is
            // true while blockStateProof() returns null.
            this.proof = new OneOf<>(ProofOneOfType.BLOCK_STATE_PROOF, blockStateProof);
            return this;
        }

        /**
         * Set new value for blockStateProof in oneof proof using a builder, returning
         * this Builder.
         *
         * @param builder new value for proof field of the Builder
         * @return this builder
         */
        public Builder blockStateProof(final StateProof.Builder builder) {
            // The nested builder is built now, and later changes to it are not seen.
            this.proof = new OneOf<>(ProofOneOfType.BLOCK_STATE_PROOF, builder.build());
            return this;
        }

        /**
         * Set new value for signedRecordFileProof in oneof proof, returning this Builder.
         *
         * @param signedRecordFileProof new value for proof field of the Builder
         * @return this builder
         */
        public Builder signedRecordFileProof(@Nullable final SignedRecordFileProof signedRecordFileProof) {
            // Passing null still marks the oneof as SIGNED_RECORD_FILE_PROOF, so
            // hasSignedRecordFileProof() is true while signedRecordFileProof() returns null.
            this.proof = new OneOf<>(ProofOneOfType.SIGNED_RECORD_FILE_PROOF, signedRecordFileProof);
            return this;
        }

        /**
         * Set new value for signedRecordFileProof in oneof proof using a builder, returning
         * this Builder.
         *
         * @param builder new value for proof field of the Builder
         * @return this builder
         */
        public Builder signedRecordFileProof(final SignedRecordFileProof.Builder builder) {
            // The nested builder is built now, and later changes to it are not seen.
            this.proof = new OneOf<>(ProofOneOfType.SIGNED_RECORD_FILE_PROOF, builder.build());
            return this;
        }
    }
}
