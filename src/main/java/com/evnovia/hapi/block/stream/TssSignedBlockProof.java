package com.evnovia.hapi.block.stream;

import com.evnovia.hapi.block.stream.codec.FieldlessJsonCodec;
import com.evnovia.hapi.block.stream.codec.FieldlessProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * A block proof signed with a threshold signature of the network, one kind of the
 * {@link BlockProof} proof.
 * <p>
 * No code here reads its contents, so it has no fields of its own: whatever it holds on the wire
 * is kept as unknown fields when parsed with parseUnknownFields.
 */
public final class TssSignedBlockProof {
    public static final Codec<TssSignedBlockProof> PROTOBUF =
            new FieldlessProtoCodec<>(TssSignedBlockProof::new, TssSignedBlockProof::getUnknownFields, () -> TssSignedBlockProof.DEFAULT);
    public static final JsonCodec<TssSignedBlockProof> JSON = new FieldlessJsonCodec<>(() -> TssSignedBlockProof.DEFAULT);
    /**
     * Built from a fresh builder, so it holds no unknown fields.
     */
    public static final TssSignedBlockProof DEFAULT = newBuilder().build();

    private final @Nullable List<UnknownField> $unknownFields;

    public TssSignedBlockProof(@Nullable final List<UnknownField> $unknownFields) {
        // Unknown fields are wrapped read-only. Null stays null, and getUnknownFields() turns it
        // into an empty list.
        this.$unknownFields = ($unknownFields == null) ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * Get the list of unknown fields for this object. See {@link UnknownField} for more information.
     *
     * @return list of unknown fields, empty if none present.
     */
    @NonNull public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Overridden to hash the unknown fields, the only contents.
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        return getUnknownFields().hashCode();
    }

    /**
     * Overridden to compare the unknown fields; a null list and an empty one count as equal.
     */
    @Override
    public boolean equals(final Object that) {
        return that != null && this.getClass() == that.getClass()
                && getUnknownFields().equals(((TssSignedBlockProof) that).getUnknownFields());
    }

    /**
     * Overridden to print any unknown fields.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("TssSignedBlockProof[");
        for (int i = 0; i < getUnknownFields().size(); i++) {
            if (i > 0) {
                sb.append(", ");
            }
            getUnknownFields().get(i).printToString(sb);
        }
        return sb.append("]").toString();
    }

    /**
     * Create a new {@link Builder} instance.
     *
     * @return the new instance.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for {@code TssSignedBlockProof}.
     * This builder creates instances with no unknown fields.
     */
    public static final class Builder {
        /**
         * Build a {@code TssSignedBlockProof} record instance.
         * @return a pristine immutable instance, equal to DEFAULT
         */
        public TssSignedBlockProof build() {
            return new TssSignedBlockProof(null);
        }
    }
}
