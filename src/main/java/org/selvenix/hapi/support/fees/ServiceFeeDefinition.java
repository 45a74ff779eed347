package org.selvenix.hapi.support.fees;

import com.evnovia.hapi.node.base.EvnoviaFunctionality;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.selvenix.hapi.support.fees.codec.ServiceFeeDefinitionJsonCodec;
import org.selvenix.hapi.support.fees.codec.ServiceFeeDefinitionProtoCodec;
import org.selvenix.hapi.support.fees.schema.ServiceFeeDefinitionSchema;

/**
 * Definition of a service fee for a single {@link EvnoviaFunctionality}: its base fee,
 * the extra fees that may apply, and whether it is free.
 *
 * @see ExtraFeeReference
 */
public final class ServiceFeeDefinition {
    public static final Codec<ServiceFeeDefinition> PROTOBUF = new ServiceFeeDefinitionProtoCodec();
    public static final JsonCodec<ServiceFeeDefinition> JSON = new ServiceFeeDefinitionJsonCodec();
    /**
     * Built from a fresh builder, so name is the ordinal-0 functionality, baseFee 0, extras empty
     * and free false. hashCode compares against these values. PROTOBUF and JSON are declared above
     * it so they are set before this runs.
     */
    public static final ServiceFeeDefinition DEFAULT = newBuilder().build();

    private final EvnoviaFunctionality name;

    private final long baseFee;

    @NonNull private final List<ExtraFeeReference> extras;

    private final boolean free;

    /**
     * -1 means "not computed yet". A real hash of -1 is simply recomputed on every call. The cache
     * is not synchronized, but concurrent callers compute the same value from the same fields.
     */
    private int $hashCode = -1;
    /**
     * -1 means "not computed yet". A size of 0 is a valid cached value, for example for DEFAULT.
     */
    private int $protobufEncodedSize = -1;
    private final @Nullable List<UnknownField> $unknownFields;

    public ServiceFeeDefinition(
            @Nullable final EvnoviaFunctionality name,
            final long baseFee,
            @Nullable final List<ExtraFeeReference> extras,
            final boolean free) {
        this.$unknownFields = null;
        this.name = name;
        this.baseFee = baseFee;
        // A null list is replaced by an empty one, so extras() never returns null.
        this.extras = (extras == null) ? Collections.emptyList() : extras;
        this.free = free;
    }

    public ServiceFeeDefinition(
            @Nullable final EvnoviaFunctionality name, final long baseFee, @Nullable final List<ExtraFeeReference> extras, final boolean free,
            @Nullable final List<UnknownField> $unknownFields) {
        // Unknown fields are wrapped read-only. Null stays null, and getUnknownFields() turns it
        // into an empty list.
        this.$unknownFields = ($unknownFields == null) ? null : Collections.unmodifiableList($unknownFields);
        this.name = name;
        this.baseFee = baseFee;
        this.extras = (extras == null) ? Collections.emptyList() : extras;
        this.free = free;
    }

    /**
     * The functionality being described.
     *
     * @return the value of the property, may be null.
     */
    public @Nullable EvnoviaFunctionality name() {
        return name;
    }

    /**
     * The base fee for this functionality.
     *
     * @return the value of the property.
     */
    public long baseFee() {
        return baseFee;
    }

    /**
     * Extra costs that may be charged.
     *
     * @return the value of the property, guaranteed to not be null.
     */
    public @NonNull List<ExtraFeeReference> extras() {
        return extras;
    }

    /**
     * Whether this functionality is free.
     *
     * @return the value of the property.
     */
    public boolean free() {
        return free;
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
    @SuppressWarnings("java:S3776")
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfEnum(ServiceFeeDefinitionSchema.NAME, name);
            _size += ProtoWriterTools.sizeOfLong(ServiceFeeDefinitionSchema.BASE_FEE, baseFee, true);
            _size += ProtoWriterTools.sizeOfMessageList(ServiceFeeDefinitionSchema.EXTRAS, extras, ExtraFeeReference.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBoolean(ServiceFeeDefinitionSchema.FREE, free, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // The tag is (field << 3) | wire type. For example, field 5 with wire type 2
                    // gives 42, which takes one varint byte.
                    _size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
                    // toIntExact throws instead of wrapping if the stored bytes exceed the int
                    // range.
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
    @SuppressWarnings("DefaultLocale")
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // A field equal to its DEFAULT value adds nothing, so DEFAULT keeps result at 1 before
            // mixing. The name is hashed by its proto ordinal, which stays the same from one JVM
            // run to the next.
            if (name != null && !name.equals(DEFAULT.name)) {
                result = 31 * result + Integer.hashCode(name.protoOrdinal());
            }
            if (baseFee != DEFAULT.baseFee) {
                result = 31 * result + Long.hashCode(baseFee);
            }
            if (extras != null) {
                // A null element still multiplies by 31, so element order and position always
                // affect the hash.
                for (final var o: extras) {
                    if (o != null) {
                        result = 31 * result + o.hashCode();
                    } else {
                        result *= 31;
                    }
                }
            }
            if (free != DEFAULT.free) {
                result = 31 * result + Boolean.hashCode(free);
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Mix the bits with alternating shift-add and shift-xor steps so the low bits,
            // which HashMap uses for the bucket index, depend on the high bits too.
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
            // Only the low 32 bits of the mixed value are kept.
            $hashCode = (int)hashCode;        }
        return $hashCode;
    }

    /**
     * Overridden, generated to use {@code Object.equals()} on all of the fields, including unknown fields.
     */
    @Override
    @SuppressWarnings("SimplifiableIfStatement")
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final ServiceFeeDefinition thatObj = (ServiceFeeDefinition) that;
        // This shortcut applies only when both hashes are already cached. Different hashes prove
        // inequality; equal hashes still need the field checks.
        if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
            return false;
        }
        if (!Objects.equals(this.name, thatObj.name)) {
            return false;
        }
        if (this.baseFee != thatObj.baseFee) {
            return false;
        }
        if (!Objects.equals(this.extras, thatObj.extras)) {
            return false;
        }
        if (this.free != thatObj.free) {
            return false;
        }
        // A null unknown-field list and an empty one count as equal.
        if ($unknownFields == null || $unknownFields.isEmpty()) {
            return thatObj.$unknownFields == null || thatObj.$unknownFields.isEmpty();
        }
        if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
            return false;
        }
        return $unknownFields.equals(thatObj.$unknownFields);
    }

    /**
     * Overridden, generated to use {@code Object.toString} on all the fields.
     */
    @SuppressWarnings("StringConcatenationInLoop")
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
        return "ServiceFeeDefinition[" + "name=" + name + ", "
                + "baseFee=" + baseFee + ", "
                + "extras=" + extras + ", "
                + "free=" + free +
                (($ufstr == null) ? "" : (", " + $ufstr)) +
                "]";
    }

    /**
     * Converts this instance of {@code ServiceFeeDefinition} to a new {@link Builder}.
     *
     * @return a {@link Builder} containing all the data from this instance.
     */
    public Builder copyBuilder() {
        // The unknown fields are carried into the builder, and build() passes them on.
        return new Builder(name, baseFee, extras, free, $unknownFields);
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
     * Builder class for {@code ServiceFeeDefinition}.
     * This builder creates instances with the unknown fields it was created with, if any.
     */
    public static final class Builder {
        /**
         * These starting values match DEFAULT, so an untouched builder builds an instance equal to
         * DEFAULT.
         */
        private @Nullable EvnoviaFunctionality name = EvnoviaFunctionality.fromProtobufOrdinal(0);
        private long baseFee = 0L;
        @NonNull
        private List<ExtraFeeReference> extras = Collections.emptyList();
        private boolean free = false;
        private @Nullable final List<UnknownField> $unknownFields;

        /**
         * Create an initially empty record builder.
         */
        public Builder() {
            this.$unknownFields = null;
        }

        public Builder(
                @Nullable final EvnoviaFunctionality name, final long baseFee, @Nullable final List<ExtraFeeReference> extras,
                final boolean free) {
            this.$unknownFields = null;
            this.name = name;
            this.baseFee = baseFee;
            this.extras = (extras == null) ? Collections.emptyList() : extras;
            this.free = free;
        }

        public Builder(
                @Nullable final EvnoviaFunctionality name, final long baseFee, @Nullable final List<ExtraFeeReference> extras,
                final boolean free, @Nullable final List<UnknownField> $unknownFields) {
            this.$unknownFields = ($unknownFields == null) ? null : Collections.unmodifiableList($unknownFields);
            this.name = name;
            this.baseFee = baseFee;
            this.extras = (extras == null) ? Collections.emptyList() : extras;
            this.free = free;
        }

        /**
         * Build a {@code ServiceFeeDefinition} record
         * instance, from the values provided to this {@code Builder}.
         * @return a pristine immutable instance populated from this {@link Builder}
         */
        public ServiceFeeDefinition build() {
            return new ServiceFeeDefinition(name, baseFee, extras, free, $unknownFields);
        }

        /**
         * Set the value for the {@code name} field in this builder.
         *
         * @param name new value for this field
         * @return This builder, for chaining.
         */
        public Builder name(@Nullable final EvnoviaFunctionality name) {
            this.name = name;
            return this;
        }

        /**
         * Set the value for the {@code baseFee} field in this builder.
         *
         * @param baseFee new value for this field
         * @return This builder, for chaining.
         */
        public Builder baseFee(final long baseFee) {
            this.baseFee = baseFee;
            return this;
        }

        /**
         * Set the value for the {@code extras} field in this builder.
         *
         * @param extras new value for this field
         * @return This builder, for chaining.
         */
        public Builder extras(@NonNull final List<ExtraFeeReference> extras) {
            // Null is accepted despite the annotation, and it becomes an empty list.
            this.extras = extras != null ? extras : Collections.emptyList();
            return this;
        }

        /**
         * Set the values for the {@code extras} field in this builder.
         *
         * @param values new values for this field
         * @return This builder, for chaining.
         */
        public Builder extras(final ExtraFeeReference... values) {
            // List.of gives an immutable list and throws NullPointerException if any element is
            // null.
            this.extras = (values == null) ? Collections.emptyList() : List.of(values);
            return this;
        }

        /**
         * Set the value for the {@code free} field in this builder.
         *
         * @param free new value for this field
         * @return This builder, for chaining.
         */
        public Builder free(final boolean free) {
            this.free = free;
            return this;
        }

        /**
         * Gets a field for the {@code name} field in this builder.
         *
         * @return value for this field
         */
        public @Nullable EvnoviaFunctionality name() {
            return name;
        }

        /**
         * Gets a field for the {@code baseFee} field in this builder.
         *
         * @return value for this field
         */
        public long baseFee() {
            return baseFee;
        }

        /**
         * Gets a field for the {@code extras} field in this builder.
         *
         * @return value for this field
         */
        public @NonNull List<ExtraFeeReference> extras() {
            return extras;
        }

        /**
         * Gets a field for the {@code free} field in this builder.
         *
         * @return value for this field
         */
        public boolean free() {
            return free;
        }
    }
}
