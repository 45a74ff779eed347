package com.evnovia.node.internal.network;

import com.evnovia.node.internal.network.codec.BlockNodeConfigJsonCodec;
import com.evnovia.node.internal.network.codec.BlockNodeConfigProtoCodec;
import com.evnovia.node.internal.network.schema.BlockNodeConfigSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * The configuration to connect to single block node.
 */
public final class BlockNodeConfig {

    public static final Codec<BlockNodeConfig> PROTOBUF = new BlockNodeConfigProtoCodec();

    public static final JsonCodec<BlockNodeConfig> JSON = new BlockNodeConfigJsonCodec();

    /**
     * DEFAULT holds an empty address, zero port and priority, and null for every optional field.
     * hashCode() compares each field against it, so these values shape every hash.
     */
    public static final BlockNodeConfig DEFAULT = BlockNodeConfig.newBuilder().build();
                                                        
    /**
     * A builder for fluently constructing new instances of {@link BlockNodeConfig}
     */
    public static final class Builder {
    
        /**
         * The field address in the model object
         */
        @NonNull private String address = "";
                                                            
        /**
         * The field port in the model object
         */
        private int port = 0;
                                                            
        /**
         * The field priority in the model object
         */
        private int priority = 0;
                                                            
        /**
         * The field messageSizeSoftLimitBytes in the model object
         */
        @Nullable private Long messageSizeSoftLimitBytes = null;
                                                            
        /**
         * The field messageSizeHardLimitBytes in the model object
         */
        @Nullable private Long messageSizeHardLimitBytes = null;
                                                            
        /**
         * The field clientHttpConfig in the model object
         */
        @Nullable private HelidonHttpConfig clientHttpConfig = null;
                                                            
        /**
         * The field clientGrpcConfig in the model object
         */
        @Nullable private HelidonGrpcConfig clientGrpcConfig = null;
    
        private final List<UnknownField> $unknownFields;
    
        /**
         * A new builder holds the same values as DEFAULT: an empty address, zeros, and nulls, with
         * no unknown fields.
         */
        public Builder() {
            this.$unknownFields = null;
        }
    
        public Builder(final String address, final int port, final int priority, final Long messageSizeSoftLimitBytes, final Long messageSizeHardLimitBytes, final HelidonHttpConfig clientHttpConfig, final HelidonGrpcConfig clientGrpcConfig) {
            this.$unknownFields = null;
            // A null address is stored as "", so instances built from this builder never carry a
            // null address.
            this.address = address != null ? address : "";
            this.port = port;
            this.priority = priority;
            this.messageSizeSoftLimitBytes = messageSizeSoftLimitBytes;
            this.messageSizeHardLimitBytes = messageSizeHardLimitBytes;
            this.clientHttpConfig = clientHttpConfig;
            this.clientGrpcConfig = clientGrpcConfig;
        }
    
        public Builder(final String address, final int port, final int priority, final Long messageSizeSoftLimitBytes, final Long messageSizeHardLimitBytes, final HelidonHttpConfig clientHttpConfig, final HelidonGrpcConfig clientGrpcConfig, final List<UnknownField> $unknownFields) {
            // Collections.unmodifiableList wraps the caller's list rather than copying it. If the
            // caller changes that list later, the change shows through here, so the list must not
            // be modified after it is passed in.
            this.$unknownFields = $unknownFields == null? null: Collections.unmodifiableList($unknownFields);
            this.address = address != null ? address : "";
            this.port = port;
            this.priority = priority;
            this.messageSizeSoftLimitBytes = messageSizeSoftLimitBytes;
            this.messageSizeHardLimitBytes = messageSizeHardLimitBytes;
            this.clientHttpConfig = clientHttpConfig;
            this.clientGrpcConfig = clientGrpcConfig;
        }
    
        /**
         * Wrap up a valid {@link BlockNodeConfig} based on the values provided to this builder
         *
         * @return a populated {@link BlockNodeConfig} instance
         */
        public BlockNodeConfig build(){
            // The new instance starts with empty caches and keeps the builder's unknown fields.
            return new BlockNodeConfig(this.address, this.port, this.priority, this.messageSizeSoftLimitBytes, this.messageSizeHardLimitBytes, this.clientHttpConfig, this.clientGrpcConfig, this.$unknownFields);
        }
    
        /**
         * Set the {@link #address()} value for the record being built.
         *
         * @param address the {@code address} to set
         *
         * @return a completely populated {@link Builder}
         */
        public Builder address(@NonNull final String address) {
            // A null argument is tolerated despite the annotation and stored as "". This keeps the
            // address non-null for build().
            this.address = address != null ?address : "";
            return this;
        }
                                                            
        /**
         * Set the {@link #port()} value for the record being built.
         *
         * @param port the {@code port} to set
         *
         * @return a completely populated {@link Builder}
         */
        public Builder port(final int port) {
            this.port = port;
            return this;
        }
                                                            
        /**
         * Set the {@link #priority()} value for the record being built.
         *
         * @param priority the {@code priority} to set
         *
         * @return a completely populated {@link Builder}
         */
        public Builder priority(final int priority) {
            this.priority = priority;
            return this;
        }
                                                            
        /**
         * Set the {@link #messageSizeSoftLimitBytes()} value for the record being built.
         *
         * @param messageSizeSoftLimitBytes the {@code messageSizeSoftLimitBytes} to set
         *
         * @return a completely populated {@link Builder}
         */
        public Builder messageSizeSoftLimitBytes(@Nullable final Long messageSizeSoftLimitBytes) {
            this.messageSizeSoftLimitBytes = messageSizeSoftLimitBytes;
            return this;
        }
                                                            
        /**
         * Set the {@link #messageSizeHardLimitBytes()} value for the record being built.
         *
         * @param messageSizeHardLimitBytes the {@code messageSizeHardLimitBytes} to set
         *
         * @return a completely populated {@link Builder}
         */
        public Builder messageSizeHardLimitBytes(@Nullable final Long messageSizeHardLimitBytes) {
            this.messageSizeHardLimitBytes = messageSizeHardLimitBytes;
            return this;
        }
                                                            
        /**
         * Set the {@link #clientHttpConfig()} value for the record being built.
         *
         * @param clientHttpConfig the {@code clientHttpConfig} to set
         *
         * @return a completely populated {@link Builder}
         */
        public Builder clientHttpConfig(@Nullable final HelidonHttpConfig clientHttpConfig) {
            this.clientHttpConfig = clientHttpConfig;
            return this;
        }
                                                            
        /**
         * Set the {@link #clientHttpConfig()} value for the record being built,
         * from a {@link HelidonHttpConfig.Builder}.
         *
         * @param builder a {@link HelidonHttpConfig.Builder} for
         *                the {@code clientHttpConfig} to set
         *
         * @return a completely populated {@link Builder}
         */
        public Builder clientHttpConfig(@NonNull final HelidonHttpConfig.Builder builder) {
            // The nested builder is built right away, so changes made to it after this call do not
            // reach this record.
            this.clientHttpConfig = builder.build();
            return this;
        }
                                                            
        /**
         * Set the {@link #clientGrpcConfig()} value for the record being built.
         *
         * @param clientGrpcConfig the {@code clientGrpcConfig} to set
         *
         * @return a completely populated {@link Builder}
         */
        public Builder clientGrpcConfig(@Nullable final HelidonGrpcConfig clientGrpcConfig) {
            this.clientGrpcConfig = clientGrpcConfig;
            return this;
        }
                                                            
        /**
         * Set the {@link #clientGrpcConfig()} value for the record being built,
         * from a {@link HelidonGrpcConfig.Builder}.
         *
         * @param builder a {@link HelidonGrpcConfig.Builder} for
         *                the {@code clientGrpcConfig} to set
         *
         * @return a completely populated {@link Builder}
         */
        public Builder clientGrpcConfig(@NonNull final HelidonGrpcConfig.Builder builder) {
            // The nested builder is built right away, so changes made to it after this call do not
            // reach this record.
            this.clientGrpcConfig = builder.build();
            return this;
        }
                                                            
                                                            
        public String address() {
            return this.address;
        }
                                                            
        public int port() {
            return this.port;
        }
                                                            
        public int priority() {
            return this.priority;
        }
                                                            
        public Long messageSizeSoftLimitBytes() {
            return this.messageSizeSoftLimitBytes;
        }
                                                            
        public Long messageSizeHardLimitBytes() {
            return this.messageSizeHardLimitBytes;
        }
                                                            
        public HelidonHttpConfig clientHttpConfig() {
            return this.clientHttpConfig;
        }
                                                            
        public HelidonGrpcConfig clientGrpcConfig() {
            return this.clientGrpcConfig;
        }
    }

    
                                                    
        /**
         * Holds -1 until hashCode() first runs, then the cached value. A real hash of -1 is just
         * recomputed on every call, which gives the same answer. The cache stays valid only
         * because every field is final.
         */
        private int $hashCode = -1;
        /**
         * Holds -1 until protobufSize() first runs. Like the hash cache, it assumes the fields and
         * any nested messages never change after construction.
         */
        private int $protobufEncodedSize = -1;
    private final List<UnknownField> $unknownFields;
    /**
     * Constructor.
     *
     * @param address
     *     Field virtual constructor for {@link #address()} field.
     * @param port
     *     Field virtual constructor for {@link #port()} field.
     * @param priority
     *     Field virtual constructor for {@link #priority()} field.
     * @param messageSizeSoftLimitBytes
     *     Field virtual constructor for {@link #messageSizeSoftLimitBytes()} field.
     * @param messageSizeHardLimitBytes
     *     Field virtual constructor for {@link #messageSizeHardLimitBytes()} field.
     * @param clientHttpConfig
     *     Field virtual constructor for {@link #clientHttpConfig()} field.
     * @param clientGrpcConfig
     *     Field virtual constructor for {@link #clientGrpcConfig()} field.
     */
    public BlockNodeConfig (final String address, final int port, final int priority, final Long messageSizeSoftLimitBytes, final Long messageSizeHardLimitBytes, final HelidonHttpConfig clientHttpConfig, final HelidonGrpcConfig clientGrpcConfig) {
        this.$unknownFields = null;
        // Replaces a null address with "", which equals(), hashCode() and the size calculation all
        // rely on.
        this.address = address != null ? address : "";
        this.port = port;
        this.priority = priority;
        this.messageSizeSoftLimitBytes = messageSizeSoftLimitBytes;
        this.messageSizeHardLimitBytes = messageSizeHardLimitBytes;
        this.clientHttpConfig = clientHttpConfig;
        this.clientGrpcConfig = clientGrpcConfig;
    }
                                                                
    /**
     * Constructor.
     *
     * @param address
     *     Field virtual constructor for {@link #address()} field.
     * @param port
     *     Field virtual constructor for {@link #port()} field.
     * @param priority
     *     Field virtual constructor for {@link #priority()} field.
     * @param messageSizeSoftLimitBytes
     *     Field virtual constructor for {@link #messageSizeSoftLimitBytes()} field.
     * @param messageSizeHardLimitBytes
     *     Field virtual constructor for {@link #messageSizeHardLimitBytes()} field.
     * @param clientHttpConfig
     *     Field virtual constructor for {@link #clientHttpConfig()} field.
     * @param clientGrpcConfig
     *     Field virtual constructor for {@link #clientGrpcConfig()} field.
     * @param $unknownFields
     *     If the data stream contains field numbers that do not match to fields for this type, then
     *     this is the list of {@link UnknownField}s. This list MUST be completely immutable. This
     *     MAY be {@code null}.
     */
    public BlockNodeConfig (final String address, final int port, final int priority, final Long messageSizeSoftLimitBytes, final Long messageSizeHardLimitBytes, final HelidonHttpConfig clientHttpConfig, final HelidonGrpcConfig clientGrpcConfig, final List<UnknownField> $unknownFields) {
        // This is a view, not a copy. Per the parameter contract the list must stay unchanged,
        // because both cached values (hash and encoded size) are derived from it.
        this.$unknownFields = $unknownFields == null? null: Collections.unmodifiableList($unknownFields);
        this.address = address != null ? address : "";
        this.port = port;
        this.priority = priority;
        this.messageSizeSoftLimitBytes = messageSizeSoftLimitBytes;
        this.messageSizeHardLimitBytes = messageSizeHardLimitBytes;
        this.clientHttpConfig = clientHttpConfig;
        this.clientGrpcConfig = clientGrpcConfig;
    }
        
    @NonNull
    private final String address;
        
    private final int port;
        
    private final int priority;
        
    @Nullable
    private final Long messageSizeSoftLimitBytes;
        
    @Nullable
    private final Long messageSizeHardLimitBytes;
        
    @Nullable
    private final HelidonHttpConfig clientHttpConfig;
        
    @Nullable
    private final HelidonGrpcConfig clientGrpcConfig;
        
    /**
     * block node address
     *
     * @return the value of the address property
     */
    @NonNull
    public String address() {
    return address;
    }
            
    /**
     * block node port
     *
     * @return the value of the port property
     */
    public int port() {
    return port;
    }
            
    /**
     * the priority of this block node, relative to other block nodes
     *
     * @return the value of the priority property
     */
    public int priority() {
    return priority;
    }
            
    /**
     * the threshold value to compare against, if a block item's size is
     * larger then record a metric to inform operations
     *
     * @return the value of the messageSizeSoftLimitBytes property
     */
    @Nullable
    public Long messageSizeSoftLimitBytes() {
    return messageSizeSoftLimitBytes;
    }
            
    /**
     * the threshold value to compare against, if a block item's size is
     * larger then do not send the block item
     *
     * @return the value of the messageSizeHardLimitBytes property
     */
    @Nullable
    public Long messageSizeHardLimitBytes() {
    return messageSizeHardLimitBytes;
    }
            
    /**
     * the gRPC server configuration to be used by clients
     *
     * @return the value of the clientHttpConfig property
     */
    @Nullable
    public HelidonHttpConfig clientHttpConfig() {
    return clientHttpConfig;
    }
            
    /**
     * the gRPC service configuration to be used by clients
     *
     * @return the value of the clientGrpcConfig property
     */
    @Nullable
    public HelidonGrpcConfig clientGrpcConfig() {
    return clientGrpcConfig;
    }
            

    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Never returns null. A missing list is reported as the shared, immutable empty list, so
        // callers cannot add to it.
        return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
    }
    public int protobufSize() {
        // The size is computed once and reused. If a caller mutates the list it passed as unknown
        // fields after construction, this cached size goes stale.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // The address, port and priority are always sized. The optional longs and nested
            // messages go through their own helpers, which receive the possibly-null field values.
            _size += ProtoWriterTools.sizeOfString(BlockNodeConfigSchema.ADDRESS, address, true);
            _size += ProtoWriterTools.sizeOfInteger(BlockNodeConfigSchema.PORT, port, true);
            _size += ProtoWriterTools.sizeOfInteger(BlockNodeConfigSchema.PRIORITY, priority, true);
            _size += ProtoWriterTools.sizeOfOptionalLong(BlockNodeConfigSchema.MESSAGE_SIZE_SOFT_LIMIT_BYTES, messageSizeSoftLimitBytes);
            _size += ProtoWriterTools.sizeOfOptionalLong(BlockNodeConfigSchema.MESSAGE_SIZE_HARD_LIMIT_BYTES, messageSizeHardLimitBytes);
            // The nested message's size comes from its own PROTOBUF codec, so it must be
            // consistent with how that message is written.
            _size += ProtoWriterTools.sizeOfMessage(BlockNodeConfigSchema.CLIENT_HTTP_CONFIG, clientHttpConfig, HelidonHttpConfig.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(BlockNodeConfigSchema.CLIENT_GRPC_CONFIG, clientGrpcConfig, HelidonGrpcConfig.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // The tag is the field number shifted left three bits, OR'd with the wire
                    // type's ordinal. For example, field 9 with ordinal 2 gives (9 << 3) | 2 = 74,
                    // which fits in one varint byte. From field 16 upward, 16 << 3 = 128 already
                    // needs two bytes.
                    _size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException instead of wrapping when a
                    // payload length exceeds the int range, so an oversized field fails loudly.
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
            // A field that equals its DEFAULT value is left out of the hash. An all-default
            // instance therefore hashes the same as DEFAULT. Equal objects still hash alike,
            // because they skip exactly the same fields.
            if (address != null && !address.equals(DEFAULT.address)) result = 31 * result + address.hashCode();
            if (port != DEFAULT.port) result = 31 * result + Integer.hashCode(port);
            if (priority != DEFAULT.priority) result = 31 * result + Integer.hashCode(priority);
            // DEFAULT holds null for this field, so any non-null value adds to the hash, including
            // 0.
            if (messageSizeSoftLimitBytes != null && !messageSizeSoftLimitBytes.equals(DEFAULT.messageSizeSoftLimitBytes)) result =  31 * result + Long.hashCode(messageSizeSoftLimitBytes);
            if (messageSizeHardLimitBytes != null && !messageSizeHardLimitBytes.equals(DEFAULT.messageSizeHardLimitBytes)) result =  31 * result + Long.hashCode(messageSizeHardLimitBytes);
            if (clientHttpConfig != null && !clientHttpConfig.equals(DEFAULT.clientHttpConfig)) result = 31 * result + clientHttpConfig.hashCode();
            if (clientGrpcConfig != null && !clientGrpcConfig.equals(DEFAULT.clientGrpcConfig)) result = 31 * result + clientGrpcConfig.hashCode();
            // Unknown fields are mixed in by list order. Two instances carrying the same fields in
            // a different order hash differently, which matches equals() comparing the lists in
            // order.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // spread the bits of the accumulated result
            long hashCode = result;
            // These shift-add and shift-xor steps spread the 31-based result across the whole
            // long, so inputs that differ only in low bits still end up far apart.
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            // The cast keeps only the low 32 bits of the mixed long.
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) return false;
        final BlockNodeConfig thatObj = (BlockNodeConfig) that;
        // This early exit is taken only when both sides already cached a hash. It relies on equal
        // objects always hashing alike.
        if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) return false;
        // Every constructor replaces a null address with "", so address is never null here. Only
        // the equals() check on the next line can reject.
        if (this.address == null && thatObj.address != null) return false;
        if (this.address != null && !this.address.equals(thatObj.address)) return false;
        if (port != thatObj.port) return false;
        if (priority != thatObj.priority) return false;
        if (messageSizeSoftLimitBytes == null && thatObj.messageSizeSoftLimitBytes != null) return false;
        if (messageSizeSoftLimitBytes != null && !messageSizeSoftLimitBytes.equals(thatObj.messageSizeSoftLimitBytes)) return false;
        if (messageSizeHardLimitBytes == null && thatObj.messageSizeHardLimitBytes != null) return false;
        if (messageSizeHardLimitBytes != null && !messageSizeHardLimitBytes.equals(thatObj.messageSizeHardLimitBytes)) return false;
        if (clientHttpConfig == null && thatObj.clientHttpConfig != null) return false;
        if (clientHttpConfig != null && !clientHttpConfig.equals(thatObj.clientHttpConfig)) return false;
        if (clientGrpcConfig == null && thatObj.clientGrpcConfig != null) return false;
        if (clientGrpcConfig != null && !clientGrpcConfig.equals(thatObj.clientGrpcConfig)) return false;
        // A null list and an empty list of unknown fields count as equal. This matches
        // getUnknownFields() returning an empty list for null.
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
        // Unknown fields are appended only when there is at least one, so a plain instance prints
        // just its seven named fields.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                // A comma separator goes before every entry except the first.
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "BlockNodeConfig[" +
            "address=" + address + ", " + 
            "port=" + port + ", " + 
            "priority=" + priority + ", " + 
            "messageSizeSoftLimitBytes=" + messageSizeSoftLimitBytes + ", " + 
            "messageSizeHardLimitBytes=" + messageSizeHardLimitBytes + ", " + 
            "clientHttpConfig=" + clientHttpConfig + ", " + 
            "clientGrpcConfig=" + clientGrpcConfig + ($ufstr == null ? "" : ", " + $ufstr) + ']';
    }
    
    /**
     * Convenience method to check if a message field with a type of {@link Long} has a value.
     *
     * @return {@code true} if the field messageSizeSoftLimitBytes has a value, otherwise {@code false}
     */
    public boolean hasMessageSizeSoftLimitBytes() {
        // Presence is decided by null alone. A stored 0 counts as set.
        return messageSizeSoftLimitBytes != null;
    }

    /**
     * Convenience method that provides a default value for a field of type {@link Long}.
     *
     * @param defaultValue the default value to return if messageSizeSoftLimitBytes is not set.
     * @return if the field messageSizeSoftLimitBytes is set, that value is returned, otherwise defaultValue is returned.
     */
    public Long messageSizeSoftLimitBytesOrElse(@NonNull final Long defaultValue) {
        // Returns the stored value when set, even if it is 0. The default is used only when the
        // field is null.
        return hasMessageSizeSoftLimitBytes() ? this.messageSizeSoftLimitBytes : defaultValue;
    }
    
    /**
     * Convenience method that provides a mandatory field check for a field of type {@link Long}.
     *
     * @throws NullPointerException if the field messageSizeSoftLimitBytes is null
     * @return if the field messageSizeSoftLimitBytes is set, that value is returned, otherwise a NullPointerException is thrown.
     */
    @NonNull
    public Long messageSizeSoftLimitBytesOrThrow() {
        // Throws NullPointerException with a message naming the field when it is unset.
        return Objects.requireNonNull(messageSizeSoftLimitBytes, "Field messageSizeSoftLimitBytes is null");
    }
    

    /**
     * Convenience method for calling an action only if the field messageSizeSoftLimitBytes is set.
     *
     * @param ifPresent the action to call with the field value as input.
     */
    public void ifMessageSizeSoftLimitBytes(@NonNull Consumer<Long> ifPresent) {
        if (hasMessageSizeSoftLimitBytes()) {
            // The consumer is not called at all when the field is null.
            ifPresent.accept(messageSizeSoftLimitBytes);
        }
    }
      
    /**
     * Convenience method to check if a message field with a type of {@link Long} has a value.
     *
     * @return {@code true} if the field messageSizeHardLimitBytes has a value, otherwise {@code false}
     */
    public boolean hasMessageSizeHardLimitBytes() {
        return messageSizeHardLimitBytes != null;
    }

    /**
     * Convenience method that provides a default value for a field of type {@link Long}.
     *
     * @param defaultValue the default value to return if messageSizeHardLimitBytes is not set.
     * @return if the field messageSizeHardLimitBytes is set, that value is returned, otherwise defaultValue is returned.
     */
    public Long messageSizeHardLimitBytesOrElse(@NonNull final Long defaultValue) {
        // Returns the stored value when set, even if it is 0. The default is used only when the
        // field is null.
        return hasMessageSizeHardLimitBytes() ? this.messageSizeHardLimitBytes : defaultValue;
    }
    
    /**
     * Convenience method that provides a mandatory field check for a field of type {@link Long}.
     *
     * @throws NullPointerException if the field messageSizeHardLimitBytes is null
     * @return if the field messageSizeHardLimitBytes is set, that value is returned, otherwise a NullPointerException is thrown.
     */
    @NonNull
    public Long messageSizeHardLimitBytesOrThrow() {
        // Throws NullPointerException with a message naming the field when it is unset.
        return Objects.requireNonNull(messageSizeHardLimitBytes, "Field messageSizeHardLimitBytes is null");
    }
    

    /**
     * Convenience method for calling an action only if the field messageSizeHardLimitBytes is set.
     *
     * @param ifPresent the action to call with the field value as input.
     */
    public void ifMessageSizeHardLimitBytes(@NonNull Consumer<Long> ifPresent) {
        if (hasMessageSizeHardLimitBytes()) {
            // The consumer is not called at all when the field is null.
            ifPresent.accept(messageSizeHardLimitBytes);
        }
    }
      
    /**
     * Convenience method to check if a message field with a type of {@link HelidonHttpConfig} has a value.
     *
     * @return {@code true} if the field clientHttpConfig has a value, otherwise {@code false}
     */
    public boolean hasClientHttpConfig() {
        // Presence is decided by null alone, never by comparing with a default instance.
        return clientHttpConfig != null;
    }

    /**
     * Convenience method that provides a default value for a field of type {@link HelidonHttpConfig}.
     *
     * @param defaultValue the default value to return if clientHttpConfig is not set.
     * @return if the field clientHttpConfig is set, that value is returned, otherwise defaultValue is returned.
     */
    public HelidonHttpConfig clientHttpConfigOrElse(@NonNull final HelidonHttpConfig defaultValue) {
        return hasClientHttpConfig() ? this.clientHttpConfig : defaultValue;
    }
    
    /**
     * Convenience method that provides a mandatory field check for a field of type {@link HelidonHttpConfig}.
     *
     * @throws NullPointerException if the field clientHttpConfig is null
     * @return if the field clientHttpConfig is set, that value is returned, otherwise a NullPointerException is thrown.
     */
    @NonNull
    public HelidonHttpConfig clientHttpConfigOrThrow() {
        // Throws NullPointerException with a message naming the field when it is unset.
        return Objects.requireNonNull(clientHttpConfig, "Field clientHttpConfig is null");
    }
    

    /**
     * Convenience method for calling an action only if the field clientHttpConfig is set.
     *
     * @param ifPresent the action to call with the field value as input.
     */
    public void ifClientHttpConfig(@NonNull Consumer<HelidonHttpConfig> ifPresent) {
        if (hasClientHttpConfig()) {
            ifPresent.accept(clientHttpConfig);
        }
    }
      
    /**
     * Convenience method to check if a message field with a type of {@link HelidonGrpcConfig} has a value.
     *
     * @return {@code true} if the field clientGrpcConfig has a value, otherwise {@code false}
     */
    public boolean hasClientGrpcConfig() {
        // Presence is decided by null alone, never by comparing with a default instance.
        return clientGrpcConfig != null;
    }

    /**
     * Convenience method that provides a default value for a field of type {@link HelidonGrpcConfig}.
     *
     * @param defaultValue the default value to return if clientGrpcConfig is not set.
     * @return if the field clientGrpcConfig is set, that value is returned, otherwise defaultValue is returned.
     */
    public HelidonGrpcConfig clientGrpcConfigOrElse(@NonNull final HelidonGrpcConfig defaultValue) {
        return hasClientGrpcConfig() ? this.clientGrpcConfig : defaultValue;
    }
    
    /**
     * Convenience method that provides a mandatory field check for a field of type {@link HelidonGrpcConfig}.
     *
     * @throws NullPointerException if the field clientGrpcConfig is null
     * @return if the field clientGrpcConfig is set, that value is returned, otherwise a NullPointerException is thrown.
     */
    @NonNull
    public HelidonGrpcConfig clientGrpcConfigOrThrow() {
        // Throws NullPointerException with a message naming the field when it is unset.
        return Objects.requireNonNull(clientGrpcConfig, "Field clientGrpcConfig is null");
    }
    

    /**
     * Convenience method for calling an action only if the field clientGrpcConfig is set.
     *
     * @param ifPresent the action to call with the field value as input.
     */
    public void ifClientGrpcConfig(@NonNull Consumer<HelidonGrpcConfig> ifPresent) {
        if (hasClientGrpcConfig()) {
            ifPresent.accept(clientGrpcConfig);
        }
    }
      

    /**
     * Convenience method to pre-populate a builder based off the current object instance.
     * 
     * @return A builder primed with all values from this message.
     */
    public BlockNodeConfig.Builder copyBuilder() {
        // Passes this instance's unknown-fields list, which may be null, into the eight-argument
        // builder constructor, where it is wrapped again as an unmodifiable view.
        return new BlockNodeConfig.Builder(
            address, 
            port, 
            priority, 
            messageSizeSoftLimitBytes, 
            messageSizeHardLimitBytes, 
            clientHttpConfig, 
            clientGrpcConfig, 
            $unknownFields);
    }

    /**
     * Convenience method to construct a new builder for this object type.
     * 
     * @return A new builder with all field defaulted to protobuf defaults.
     */
    public static Builder newBuilder() {
        // Equivalent to calling the no-argument Builder constructor, so every field starts at the
        // values DEFAULT holds.
        return new BlockNodeConfig.Builder();
    }
}
