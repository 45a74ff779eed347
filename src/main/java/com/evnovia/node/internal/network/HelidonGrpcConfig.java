package com.evnovia.node.internal.network;

import com.evnovia.node.internal.network.codec.HelidonGrpcConfigJsonCodec;
import com.evnovia.node.internal.network.codec.HelidonGrpcConfigProtoCodec;
import com.evnovia.node.internal.network.schema.HelidonGrpcConfigSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * The gRPC client settings used to connect to a block node. Every field is a wrapper value:
 * null means the setting is not given.
 */
public final class HelidonGrpcConfig {

    public static final Codec<HelidonGrpcConfig> PROTOBUF = new HelidonGrpcConfigProtoCodec();

    public static final JsonCodec<HelidonGrpcConfig> JSON = new HelidonGrpcConfigJsonCodec();

    /**
     * DEFAULT holds null for every field. hashCode() compares each field against it.
     */
    public static final HelidonGrpcConfig DEFAULT = HelidonGrpcConfig.newBuilder().build();

    /**
     * A builder for fluently constructing new instances of {@link HelidonGrpcConfig}
     */
    public static final class Builder {

        /**
         * The field abortPollTimeExpired in the model object
         */
        @Nullable private Boolean abortPollTimeExpired = null;

        /**
         * The field heartbeatPeriod in the model object
         */
        @Nullable private String heartbeatPeriod = null;

        /**
         * The field initBufferSize in the model object
         */
        @Nullable private Integer initBufferSize = null;

        /**
         * The field name in the model object
         */
        @Nullable private String name = null;

        /**
         * The field pollWaitTime in the model object
         */
        @Nullable private String pollWaitTime = null;

        /**
         * A new builder holds the same values as DEFAULT: null for every field.
         */
        public Builder() {
        }

        /**
         * Wrap up a valid {@link HelidonGrpcConfig} based on the values provided to this builder
         *
         * @return a populated {@link HelidonGrpcConfig} instance
         */
        public HelidonGrpcConfig build() {
            return new HelidonGrpcConfig(this.abortPollTimeExpired, this.heartbeatPeriod, this.initBufferSize, this.name, this.pollWaitTime);
        }

        /**
         * Set the {@link #abortPollTimeExpired()} value for the record being built.
         *
         * @param abortPollTimeExpired the {@code abortPollTimeExpired} to set, null for not set
         *
         * @return a completely populated {@link Builder}
         */
        public Builder abortPollTimeExpired(@Nullable final Boolean abortPollTimeExpired) {
            this.abortPollTimeExpired = abortPollTimeExpired;
            return this;
        }

        /**
         * Set the {@link #heartbeatPeriod()} value for the record being built.
         *
         * @param heartbeatPeriod the {@code heartbeatPeriod} to set, null for not set
         *
         * @return a completely populated {@link Builder}
         */
        public Builder heartbeatPeriod(@Nullable final String heartbeatPeriod) {
            this.heartbeatPeriod = heartbeatPeriod;
            return this;
        }

        /**
         * Set the {@link #initBufferSize()} value for the record being built.
         *
         * @param initBufferSize the {@code initBufferSize} to set, null for not set
         *
         * @return a completely populated {@link Builder}
         */
        public Builder initBufferSize(@Nullable final Integer initBufferSize) {
            this.initBufferSize = initBufferSize;
            return this;
        }

        /**
         * Set the {@link #name()} value for the record being built.
         *
         * @param name the {@code name} to set, null for not set
         *
         * @return a completely populated {@link Builder}
         */
        public Builder name(@Nullable final String name) {
            this.name = name;
            return this;
        }

        /**
         * Set the {@link #pollWaitTime()} value for the record being built.
         *
         * @param pollWaitTime the {@code pollWaitTime} to set, null for not set
         *
         * @return a completely populated {@link Builder}
         */
        public Builder pollWaitTime(@Nullable final String pollWaitTime) {
            this.pollWaitTime = pollWaitTime;
            return this;
        }
    }

    /**
     * Holds -1 until hashCode() first runs, then the cached value.
     */
    private int $hashCode = -1;
    /**
     * Holds -1 until protobufSize() first runs.
     */
    private int $protobufEncodedSize = -1;
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor.
     *
     * @param abortPollTimeExpired
     *     Field virtual constructor for {@link #abortPollTimeExpired()} field.
     * @param heartbeatPeriod
     *     Field virtual constructor for {@link #heartbeatPeriod()} field.
     * @param initBufferSize
     *     Field virtual constructor for {@link #initBufferSize()} field.
     * @param name
     *     Field virtual constructor for {@link #name()} field.
     * @param pollWaitTime
     *     Field virtual constructor for {@link #pollWaitTime()} field.
     */
    public HelidonGrpcConfig (final Boolean abortPollTimeExpired, final String heartbeatPeriod, final Integer initBufferSize, final String name, final String pollWaitTime) {
        this.$unknownFields = null;
        this.abortPollTimeExpired = abortPollTimeExpired;
        this.heartbeatPeriod = heartbeatPeriod;
        this.initBufferSize = initBufferSize;
        this.name = name;
        this.pollWaitTime = pollWaitTime;
    }

    /**
     * Constructor.
     *
     * @param abortPollTimeExpired
     *     Field virtual constructor for {@link #abortPollTimeExpired()} field.
     * @param heartbeatPeriod
     *     Field virtual constructor for {@link #heartbeatPeriod()} field.
     * @param initBufferSize
     *     Field virtual constructor for {@link #initBufferSize()} field.
     * @param name
     *     Field virtual constructor for {@link #name()} field.
     * @param pollWaitTime
     *     Field virtual constructor for {@link #pollWaitTime()} field.
     * @param $unknownFields
     *     If the data stream contains field numbers that do not match to fields for this type, then
     *     this is the list of {@link UnknownField}s. This list MUST be completely immutable. This
     *     MAY be {@code null}.
     */
    public HelidonGrpcConfig (final Boolean abortPollTimeExpired, final String heartbeatPeriod, final Integer initBufferSize, final String name, final String pollWaitTime, final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null? null: Collections.unmodifiableList($unknownFields);
        this.abortPollTimeExpired = abortPollTimeExpired;
        this.heartbeatPeriod = heartbeatPeriod;
        this.initBufferSize = initBufferSize;
        this.name = name;
        this.pollWaitTime = pollWaitTime;
    }

    @Nullable
    private final Boolean abortPollTimeExpired;

    @Nullable
    private final String heartbeatPeriod;

    @Nullable
    private final Integer initBufferSize;

    @Nullable
    private final String name;

    @Nullable
    private final String pollWaitTime;

    /**
     * The {@code abort_poll_time_expired} setting, a {@code google.protobuf.BoolValue} wrapper
     *
     * @return the value of the abortPollTimeExpired property, null when it is not set
     */
    @Nullable
    public Boolean abortPollTimeExpired() {
        return abortPollTimeExpired;
    }

    /**
     * The {@code heartbeat_period} setting, a {@code google.protobuf.StringValue} wrapper
     *
     * @return the value of the heartbeatPeriod property, null when it is not set
     */
    @Nullable
    public String heartbeatPeriod() {
        return heartbeatPeriod;
    }

    /**
     * The {@code init_buffer_size} setting, a {@code google.protobuf.Int32Value} wrapper
     *
     * @return the value of the initBufferSize property, null when it is not set
     */
    @Nullable
    public Integer initBufferSize() {
        return initBufferSize;
    }

    /**
     * The {@code name} setting, a {@code google.protobuf.StringValue} wrapper
     *
     * @return the value of the name property, null when it is not set
     */
    @Nullable
    public String name() {
        return name;
    }

    /**
     * The {@code poll_wait_time} setting, a {@code google.protobuf.StringValue} wrapper
     *
     * @return the value of the pollWaitTime property, null when it is not set
     */
    @Nullable
    public String pollWaitTime() {
        return pollWaitTime;
    }

    @NonNull
    public List<UnknownField> getUnknownFields() {
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Each field is a wrapper message: null is left out, a present value is written even
            // when it is 0, false or "".
            _size += ProtoWriterTools.sizeOfOptionalBoolean(HelidonGrpcConfigSchema.ABORT_POLL_TIME_EXPIRED, abortPollTimeExpired);
            _size += ProtoWriterTools.sizeOfOptionalString(HelidonGrpcConfigSchema.HEARTBEAT_PERIOD, heartbeatPeriod);
            _size += ProtoWriterTools.sizeOfOptionalInteger(HelidonGrpcConfigSchema.INIT_BUFFER_SIZE, initBufferSize);
            _size += ProtoWriterTools.sizeOfOptionalString(HelidonGrpcConfigSchema.NAME, name);
            _size += ProtoWriterTools.sizeOfOptionalString(HelidonGrpcConfigSchema.POLL_WAIT_TIME, pollWaitTime);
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

    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT holds null for every field, so any non-null value adds to the hash,
            // including 0, false and "".
            if (abortPollTimeExpired != null && !abortPollTimeExpired.equals(DEFAULT.abortPollTimeExpired)) result = 31 * result + Boolean.hashCode(abortPollTimeExpired);
            if (heartbeatPeriod != null && !heartbeatPeriod.equals(DEFAULT.heartbeatPeriod)) result = 31 * result + heartbeatPeriod.hashCode();
            if (initBufferSize != null && !initBufferSize.equals(DEFAULT.initBufferSize)) result = 31 * result + Integer.hashCode(initBufferSize);
            if (name != null && !name.equals(DEFAULT.name)) result = 31 * result + name.hashCode();
            if (pollWaitTime != null && !pollWaitTime.equals(DEFAULT.pollWaitTime)) result = 31 * result + pollWaitTime.hashCode();
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // spread the bits of the accumulated result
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
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) return false;
        final HelidonGrpcConfig thatObj = (HelidonGrpcConfig) that;
        if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) return false;
        if (abortPollTimeExpired == null && thatObj.abortPollTimeExpired != null) return false;
        if (abortPollTimeExpired != null && !abortPollTimeExpired.equals(thatObj.abortPollTimeExpired)) return false;
        if (heartbeatPeriod == null && thatObj.heartbeatPeriod != null) return false;
        if (heartbeatPeriod != null && !heartbeatPeriod.equals(thatObj.heartbeatPeriod)) return false;
        if (initBufferSize == null && thatObj.initBufferSize != null) return false;
        if (initBufferSize != null && !initBufferSize.equals(thatObj.initBufferSize)) return false;
        if (name == null && thatObj.name != null) return false;
        if (name != null && !name.equals(thatObj.name)) return false;
        if (pollWaitTime == null && thatObj.pollWaitTime != null) return false;
        if (pollWaitTime != null && !pollWaitTime.equals(thatObj.pollWaitTime)) return false;
        // A null list and an empty list of unknown fields count as equal.
        if ($unknownFields == null || $unknownFields.isEmpty()) {
            return thatObj.$unknownFields == null || thatObj.$unknownFields.isEmpty();
        } else if (thatObj.$unknownFields == null || thatObj.$unknownFields.isEmpty() || $unknownFields.size() != thatObj.$unknownFields.size()) {
            return false;
        } else {
            return $unknownFields.equals(thatObj.$unknownFields);
        }
    }

    @Override
    public String toString() {
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "HelidonGrpcConfig[" +
            "abortPollTimeExpired=" + abortPollTimeExpired + ", " +
            "heartbeatPeriod=" + heartbeatPeriod + ", " +
            "initBufferSize=" + initBufferSize + ", " +
            "name=" + name + ", " +
            "pollWaitTime=" + pollWaitTime + ($ufstr == null ? "" : ", " + $ufstr) + ']';
    }

    /**
     * Convenience method to construct a new builder for this object type.
     *
     * @return A new builder with every field not set.
     */
    public static Builder newBuilder() {
        return new HelidonGrpcConfig.Builder();
    }
}
