package org.selvenix.hapi.support.fees;

import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.selvenix.hapi.support.fees.codec.ExtraFeeReferenceJsonCodec;
import org.selvenix.hapi.support.fees.codec.ExtraFeeReferenceProtoCodec;
import org.selvenix.hapi.support.fees.schema.ExtraFeeReferenceSchema;

/**
 * A reference to an {@link Extra} fee that may be charged on top of a base fee.
 *
 * @see ServiceFeeDefinition
 */
public final class ExtraFeeReference {
    public static final Codec<ExtraFeeReference> PROTOBUF = new ExtraFeeReferenceProtoCodec();
    public static final JsonCodec<ExtraFeeReference> JSON = new ExtraFeeReferenceJsonCodec();
    /**
     * Built from a fresh builder, so name is the ordinal-0 extra. PROTOBUF and JSON are declared
     * above it so they are set before this runs.
     */
    public static final ExtraFeeReference DEFAULT = newBuilder().build();

    private final Extra name;

    /**
     * -1 means "not computed yet".
     */
    private int $hashCode = -1;
    /**
     * -1 means "not computed yet". A size of 0 is a valid cached value, for example for DEFAULT.
     */
    private int $protobufEncodedSize = -1;
    private final @Nullable List<UnknownField> $unknownFields;

    public ExtraFeeReference(@Nullable final Extra name) {
        this.$unknownFields = null;
        this.name = name;
    }

    public ExtraFeeReference(@Nullable final Extra name, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = ($unknownFields == null) ? null : Collections.unmodifiableList($unknownFields);
        this.name = name;
    }

    /**
     * The extra fee being referred to.
     *
     * @return the value of the property, may be null.
     */
    public @Nullable Extra name() {
        return name;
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
     * Get the number of bytes it will take to encode this object as protobuf.
     *
     * @return size in bytes of protobuf encoding of this object
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfEnum(ExtraFeeReferenceSchema.NAME, name);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    _size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Overridden to include unknown fields in the hash code.
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // The name is hashed by its proto ordinal, which stays the same from one JVM run to
            // the next.
            if (name != null && !name.equals(DEFAULT.name)) {
                result = 31 * result + Integer.hashCode(name.protoOrdinal());
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            long hashCode = result;
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            $hashCode = (int)hashCode;
        }
        return $hashCode;
    }

    /**
     * Overridden, generated to use {@code Object.equals()} on all of the fields, including unknown fields.
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final ExtraFeeReference thatObj = (ExtraFeeReference) that;
        if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
            return false;
        }
        if (!Objects.equals(this.name, thatObj.name)) {
            return false;
        }
        // A null unknown-field list and an empty one count as equal.
        if ($unknownFields == null || $unknownFields.isEmpty()) {
            return thatObj.$unknownFields == null || thatObj.$unknownFields.isEmpty();
        }
        return $unknownFields.equals(thatObj.$unknownFields);
    }

    /**
     * Overridden, generated to use {@code Object.toString} on all the fields.
     */
    @Override
    public String toString() {
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "ExtraFeeReference[" + "name=" + name +
                (($ufstr == null) ? "" : (", " + $ufstr)) +
                "]";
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
     * Builder class for {@code ExtraFeeReference}.
     * This builder creates instances with no unknown fields.
     */
    public static final class Builder {
        /**
         * This starting value matches DEFAULT, so an untouched builder builds an instance equal
         * to DEFAULT.
         */
        private @Nullable Extra name = Extra.fromProtobufOrdinal(0);

        /**
         * Create an initially empty record builder.
         */
        public Builder() {}

        /**
         * Build a {@code ExtraFeeReference} record
         * instance, from the values provided to this {@code Builder}.
         * @return a pristine immutable instance populated from this {@link Builder}
         */
        public ExtraFeeReference build() {
            return new ExtraFeeReference(name);
        }

        /**
         * Set the value for the {@code name} field in this builder.
         *
         * @param name new value for this field
         * @return This builder, for chaining.
         */
        public Builder name(@Nullable final Extra name) {
            this.name = name;
            return this;
        }
    }
}
