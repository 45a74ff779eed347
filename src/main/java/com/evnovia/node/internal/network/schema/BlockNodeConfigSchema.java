package com.evnovia.node.internal.network.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the data type {@code BlockNodeConfig}. This class defines the schema and NOT the
 * data it represents.
 */
public final class BlockNodeConfigSchema implements Schema {

    /**
     * Holds only static field definitions and lookups, so it is never instantiated.
     */
    private BlockNodeConfigSchema() {}

    /*
     * Schema for field {@code address}
     */
    public static final FieldDefinition ADDRESS =
        new FieldDefinition("address", FieldType.STRING, false, false, false, 1);

    /*
     * Schema for field {@code port}
     */
    public static final FieldDefinition PORT =
        new FieldDefinition("port", FieldType.INT32, false, false, false, 2);

    /*
     * Schema for field {@code priority}
     */
    public static final FieldDefinition PRIORITY =
        new FieldDefinition("priority", FieldType.INT32, false, false, false, 3);

    /*
     * Schema for field {@code messageSizeSoftLimitBytes}
     */
    public static final FieldDefinition MESSAGE_SIZE_SOFT_LIMIT_BYTES =
        new FieldDefinition("messageSizeSoftLimitBytes", FieldType.UINT64, false, true, false, 4);

    /*
     * Schema for field {@code messageSizeHardLimitBytes}
     */
    public static final FieldDefinition MESSAGE_SIZE_HARD_LIMIT_BYTES =
        new FieldDefinition("messageSizeHardLimitBytes", FieldType.UINT64, false, true, false, 5);

    /*
     * Schema for field {@code client_http_config}
     */
    public static final FieldDefinition CLIENT_HTTP_CONFIG =
        new FieldDefinition("client_http_config", FieldType.MESSAGE, false, false, false, 6);

    /*
     * Schema for field {@code client_grpc_config}
     */
    public static final FieldDefinition CLIENT_GRPC_CONFIG =
        new FieldDefinition("client_grpc_config", FieldType.MESSAGE, false, false, false, 7);

    /**
     * Return true if the field is a member of this schema
     *
     * @param field A field to check
     *
     * @return True if the given field is a member of this schema
     */
    public static boolean valid(final FieldDefinition field) {
        // Compares by identity, so a FieldDefinition with the same contents but a different
        // instance is rejected. A null field returns false and does not throw.
        return field != null && getField(field.number()) == field;
    }

    /**
     * Get a field in this schema for the field number
     *
     * @param fieldNumber Number of field in schema
     *
     * @return field from schema for the given number
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Each case number must equal the last constructor argument of the constant it returns. If
        // they differ, valid() returns false for that constant.
        return switch (fieldNumber) {
            case 1 -> ADDRESS;
            case 2 -> PORT;
            case 3 -> PRIORITY;
            case 4 -> MESSAGE_SIZE_SOFT_LIMIT_BYTES;
            case 5 -> MESSAGE_SIZE_HARD_LIMIT_BYTES;
            case 6 -> CLIENT_HTTP_CONFIG;
            case 7 -> CLIENT_GRPC_CONFIG;
            // Any number outside 1 to 7 returns null, including 0 and negative numbers. Callers
            // must handle null, for example when they meet an unknown field.
            default -> null;
        };
    }
}
