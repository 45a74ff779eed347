package com.evnovia.node.internal.network;

import com.evnovia.node.internal.network.codec.HelidonHttpConfigJsonCodec;
import com.evnovia.node.internal.network.codec.HelidonHttpConfigProtoCodec;
import com.evnovia.node.internal.network.schema.HelidonHttpConfigSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * The HTTP client settings used to connect to a block node. Every field is a wrapper value:
 * null means the setting is not given.
 */
public final class HelidonHttpConfig {

    public static final Codec<HelidonHttpConfig> PROTOBUF = new HelidonHttpConfigProtoCodec();

    public static final JsonCodec<HelidonHttpConfig> JSON = new HelidonHttpConfigJsonCodec();

    /**
     * DEFAULT holds null for every field. hashCode() compares each field against it.
     */
    public static final HelidonHttpConfig DEFAULT = HelidonHttpConfig.newBuilder().build();

    /**
     * A builder for fluently constructing new instances of {@link HelidonHttpConfig}
     */
    public static final class Builder {

        /**
         * The field flowControlBlockTimeout in the model object
         */
        @Nullable private String flowControlBlockTimeout = null;

        /**
         * The field initialWindowSize in the model object
         */
        @Nullable private Integer initialWindowSize = null;

        /**
         * The field maxFrameSize in the model object
         */
        @Nullable private Integer maxFrameSize = null;

        /**
         * The field maxHeaderListSize in the model object
         */
        @Nullable private Long maxHeaderListSize = null;

        /**
         * The field name in the model object
         */
        @Nullable private String name = null;

        /**
         * The field ping in the model object
         */
        @Nullable private Boolean ping = null;

        /**
         * The field pingTimeout in the model object
         */
        @Nullable private String pingTimeout = null;

        /**
         * The field priorKnowledge in the model object
         */
        @Nullable private Boolean priorKnowledge = null;

        /**
         * A new builder holds the same values as DEFAULT: null for every field.
         */
        public Builder() {
        }

        /**
         * Wrap up a valid {@link HelidonHttpConfig} based on the values provided to this builder
         *
         * @return a populated {@link HelidonHttpConfig} instance
         */
        public HelidonHttpConfig build() {
            return new HelidonHttpConfig(this.flowControlBlockTimeout, this.initialWindowSize, this.maxFrameSize, this.maxHeaderListSize, this.name, this.ping, this.pingTimeout, this.priorKnowledge);
        }

        /**
         * Set the {@link #flowControlBlockTimeout()} value for the record being built.
         *
         * @param flowControlBlockTimeout the {@code flowControlBlockTimeout} to set, null for not set
         *
         * @return a completely populated {@link Builder}
         */
        public Builder flowControlBlockTimeout(@Nullable final String flowControlBlockTimeout) {
            this.flowControlBlockTimeout = flowControlBlockTimeout;
            return this;
        }

        /**
         * Set the {@link #initialWindowSize()} value for the record being built.
         *
         * @param initialWindowSize the {@code initialWindowSize} to set, null for not set
         *
         * @return a completely populated {@link Builder}
         */
        public Builder initialWindowSize(@Nullable final Integer initialWindowSize) {
            this.initialWindowSize = initialWindowSize;
            return this;
        }

        /**
         * Set the {@link #maxFrameSize()} value for the record being built.
         *
         * @param maxFrameSize the {@code maxFrameSize} to set, null for not set
         *
         * @return a completely populated {@link Builder}
         */
        public Builder maxFrameSize(@Nullable final Integer maxFrameSize) {
            this.maxFrameSize = maxFrameSize;
            return this;
        }

        /**
         * Set the {@link #maxHeaderListSize()} value for the record being built.
         *
         * @param maxHeaderListSize the {@code maxHeaderListSize} to set, null for not set
         *
         * @return a completely populated {@link Builder}
         */
        public Builder maxHeaderListSize(@Nullable final Long maxHeaderListSize) {
            this.maxHeaderListSize = maxHeaderListSize;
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
         * Set the {@link #ping()} value for the record being built.
         *
         * @param ping the {@code ping} to set, null for not set
         *
         * @return a completely populated {@link Builder}
         */
        public Builder ping(@Nullable final Boolean ping) {
            this.ping = ping;
            return this;
        }

        /**
         * Set the {@link #pingTimeout()} value for the record being built.
         *
         * @param pingTimeout the {@code pingTimeout} to set, null for not set
         *
         * @return a completely populated {@link Builder}
         */
        public Builder pingTimeout(@Nullable final String pingTimeout) {
            this.pingTimeout = pingTimeout;
            return this;
        }

        /**
         * Set the {@link #priorKnowledge()} value for the record being built.
         *
         * @param priorKnowledge the {@code priorKnowledge} to set, null for not set
         *
         * @return a completely populated {@link Builder}
         */
        public Builder priorKnowledge(@Nullable final Boolean priorKnowledge) {
            this.priorKnowledge = priorKnowledge;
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
     * @param flowControlBlockTimeout
     *     Field virtual constructor for {@link #flowControlBlockTimeout()} field.
     * @param initialWindowSize
     *     Field virtual constructor for {@link #initialWindowSize()} field.
     * @param maxFrameSize
     *     Field virtual constructor for {@link #maxFrameSize()} field.
     * @param maxHeaderListSize
     *     Field virtual constructor for {@link #maxHeaderListSize()} field.
     * @param name
     *     Field virtual constructor for {@link #name()} field.
     * @param ping
     *     Field virtual constructor for {@link #ping()} field.
     * @param pingTimeout
     *     Field virtual constructor for {@link #pingTimeout()} field.
     * @param priorKnowledge
     *     Field virtual constructor for {@link #priorKnowledge()} field.
     */
    public HelidonHttpConfig (final String flowControlBlockTimeout, final Integer initialWindowSize, final Integer maxFrameSize, final Long maxHeaderListSize, final String name, final Boolean ping, final String pingTimeout, final Boolean priorKnowledge) {
        this.$unknownFields = null;
        this.flowControlBlockTimeout = flowControlBlockTimeout;
        this.initialWindowSize = initialWindowSize;
        this.maxFrameSize = maxFrameSize;
        this.maxHeaderListSize = maxHeaderListSize;
        this.name = name;
        this.ping = ping;
        this.pingTimeout = pingTimeout;
        this.priorKnowledge = priorKnowledge;
    }

    /**
     * Constructor.
     *
     * @param flowControlBlockTimeout
     *     Field virtual constructor for {@link #flowControlBlockTimeout()} field.
     * @param initialWindowSize
     *     Field virtual constructor for {@link #initialWindowSize()} field.
     * @param maxFrameSize
     *     Field virtual constructor for {@link #maxFrameSize()} field.
     * @param maxHeaderListSize
     *     Field virtual constructor for {@link #maxHeaderListSize()} field.
     * @param name
     *     Field virtual constructor for {@link #name()} field.
     * @param ping
     *     Field virtual constructor for {@link #ping()} field.
     * @param pingTimeout
     *     Field virtual constructor for {@link #pingTimeout()} field.
     * @param priorKnowledge
     *     Field virtual constructor for {@link #priorKnowledge()} field.
     * @param $unknownFields
     *     If the data stream contains field numbers that do not match to fields for this type, then
     *     this is the list of {@link UnknownField}s. This list MUST be completely immutable. This
     *     MAY be {@code null}.
     */
    public HelidonHttpConfig (final String flowControlBlockTimeout, final Integer initialWindowSize, final Integer maxFrameSize, final Long maxHeaderListSize, final String name, final Boolean ping, final String pingTimeout, final Boolean priorKnowledge, final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null? null: Collections.unmodifiableList($unknownFields);
        this.flowControlBlockTimeout = flowControlBlockTimeout;
        this.initialWindowSize = initialWindowSize;
        this.maxFrameSize = maxFrameSize;
        this.maxHeaderListSize = maxHeaderListSize;
        this.name = name;
        this.ping = ping;
        this.pingTimeout = pingTimeout;
        this.priorKnowledge = priorKnowledge;
    }

    @Nullable
    private final String flowControlBlockTimeout;

    @Nullable
    private final Integer initialWindowSize;

    @Nullable
    private final Integer maxFrameSize;

    @Nullable
    private final Long maxHeaderListSize;

    @Nullable
    private final String name;

    @Nullable
    private final Boolean ping;

    @Nullable
    private final String pingTimeout;

    @Nullable
    private final Boolean priorKnowledge;

    /**
     * The {@code flow_control_block_timeout} setting, a {@code google.protobuf.StringValue} wrapper
     *
     * @return the value of the flowControlBlockTimeout property, null when it is not set
     */
    @Nullable
    public String flowControlBlockTimeout() {
        return flowControlBlockTimeout;
    }

    /**
     * The {@code initial_window_size} setting, a {@code google.protobuf.Int32Value} wrapper
     *
     * @return the value of the initialWindowSize property, null when it is not set
     */
    @Nullable
    public Integer initialWindowSize() {
        return initialWindowSize;
    }

    /**
     * The {@code max_frame_size} setting, a {@code google.protobuf.Int32Value} wrapper
     *
     * @return the value of the maxFrameSize property, null when it is not set
     */
    @Nullable
    public Integer maxFrameSize() {
        return maxFrameSize;
    }

    /**
     * The {@code max_header_list_size} setting, a {@code google.protobuf.Int64Value} wrapper
     *
     * @return the value of the maxHeaderListSize property, null when it is not set
     */
    @Nullable
    public Long maxHeaderListSize() {
        return maxHeaderListSize;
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
     * The {@code ping} setting, a {@code google.protobuf.BoolValue} wrapper
     *
     * @return the value of the ping property, null when it is not set
     */
    @Nullable
    public Boolean ping() {
        return ping;
    }

    /**
     * The {@code ping_timeout} setting, a {@code google.protobuf.StringValue} wrapper
     *
     * @return the value of the pingTimeout property, null when it is not set
     */
    @Nullable
    public String pingTimeout() {
        return pingTimeout;
    }

    /**
     * The {@code prior_knowledge} setting, a {@code google.protobuf.BoolValue} wrapper
     *
     * @return the value of the priorKnowledge property, null when it is not set
     */
    @Nullable
    public Boolean priorKnowledge() {
        return priorKnowledge;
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
            _size += ProtoWriterTools.sizeOfOptionalString(HelidonHttpConfigSchema.FLOW_CONTROL_BLOCK_TIMEOUT, flowControlBlockTimeout);
            _size += ProtoWriterTools.sizeOfOptionalInteger(HelidonHttpConfigSchema.INITIAL_WINDOW_SIZE, initialWindowSize);
            _size += ProtoWriterTools.sizeOfOptionalInteger(HelidonHttpConfigSchema.MAX_FRAME_SIZE, maxFrameSize);
            _size += ProtoWriterTools.sizeOfOptionalLong(HelidonHttpConfigSchema.MAX_HEADER_LIST_SIZE, maxHeaderListSize);
            _size += ProtoWriterTools.sizeOfOptionalString(HelidonHttpConfigSchema.NAME, name);
            _size += ProtoWriterTools.sizeOfOptionalBoolean(HelidonHttpConfigSchema.PING, ping);
            _size += ProtoWriterTools.sizeOfOptionalString(HelidonHttpConfigSchema.PING_TIMEOUT, pingTimeout);
            _size += ProtoWriterTools.sizeOfOptionalBoolean(HelidonHttpConfigSchema.PRIOR_KNOWLEDGE, priorKnowledge);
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
            if (flowControlBlockTimeout != null && !flowControlBlockTimeout.equals(DEFAULT.flowControlBlockTimeout)) result = 31 * result + flowControlBlockTimeout.hashCode();
            if (initialWindowSize != null && !initialWindowSize.equals(DEFAULT.initialWindowSize)) result = 31 * result + Integer.hashCode(initialWindowSize);
            if (maxFrameSize != null && !maxFrameSize.equals(DEFAULT.maxFrameSize)) result = 31 * result + Integer.hashCode(maxFrameSize);
            if (maxHeaderListSize != null && !maxHeaderListSize.equals(DEFAULT.maxHeaderListSize)) result = 31 * result + Long.hashCode(maxHeaderListSize);
            if (name != null && !name.equals(DEFAULT.name)) result = 31 * result + name.hashCode();
            if (ping != null && !ping.equals(DEFAULT.ping)) result = 31 * result + Boolean.hashCode(ping);
            if (pingTimeout != null && !pingTimeout.equals(DEFAULT.pingTimeout)) result = 31 * result + pingTimeout.hashCode();
            if (priorKnowledge != null && !priorKnowledge.equals(DEFAULT.priorKnowledge)) result = 31 * result + Boolean.hashCode(priorKnowledge);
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
        final HelidonHttpConfig thatObj = (HelidonHttpConfig) that;
        if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) return false;
        if (flowControlBlockTimeout == null && thatObj.flowControlBlockTimeout != null) return false;
        if (flowControlBlockTimeout != null && !flowControlBlockTimeout.equals(thatObj.flowControlBlockTimeout)) return false;
        if (initialWindowSize == null && thatObj.initialWindowSize != null) return false;
        if (initialWindowSize != null && !initialWindowSize.equals(thatObj.initialWindowSize)) return false;
        if (maxFrameSize == null && thatObj.maxFrameSize != null) return false;
        if (maxFrameSize != null && !maxFrameSize.equals(thatObj.maxFrameSize)) return false;
        if (maxHeaderListSize == null && thatObj.maxHeaderListSize != null) return false;
        if (maxHeaderListSize != null && !maxHeaderListSize.equals(thatObj.maxHeaderListSize)) return false;
        if (name == null && thatObj.name != null) return false;
        if (name != null && !name.equals(thatObj.name)) return false;
        if (ping == null && thatObj.ping != null) return false;
        if (ping != null && !ping.equals(thatObj.ping)) return false;
        if (pingTimeout == null && thatObj.pingTimeout != null) return false;
        if (pingTimeout != null && !pingTimeout.equals(thatObj.pingTimeout)) return false;
        if (priorKnowledge == null && thatObj.priorKnowledge != null) return false;
        if (priorKnowledge != null && !priorKnowledge.equals(thatObj.priorKnowledge)) return false;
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
        return "HelidonHttpConfig[" +
            "flowControlBlockTimeout=" + flowControlBlockTimeout + ", " +
            "initialWindowSize=" + initialWindowSize + ", " +
            "maxFrameSize=" + maxFrameSize + ", " +
            "maxHeaderListSize=" + maxHeaderListSize + ", " +
            "name=" + name + ", " +
            "ping=" + ping + ", " +
            "pingTimeout=" + pingTimeout + ", " +
            "priorKnowledge=" + priorKnowledge + ($ufstr == null ? "" : ", " + $ufstr) + ']';
    }

    /**
     * Convenience method to construct a new builder for this object type.
     *
     * @return A new builder with every field not set.
     */
    public static Builder newBuilder() {
        return new HelidonHttpConfig.Builder();
    }
}
