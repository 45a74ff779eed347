package com.evnovia.node.internal.network.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the data type {@code HelidonGrpcConfig}. This class defines the schema and NOT the
 * data it represents.
 */
public final class HelidonGrpcConfigSchema implements Schema {

    /**
     * Holds only static field definitions and lookups, so it is never instantiated.
     */
    private HelidonGrpcConfigSchema() {}

    /*
     * Schema for field {@code abort_poll_time_expired}
     */
    public static final FieldDefinition ABORT_POLL_TIME_EXPIRED =
        new FieldDefinition("abort_poll_time_expired", FieldType.BOOL, false, true, false, 1);

    /*
     * Schema for field {@code heartbeat_period}
     */
    public static final FieldDefinition HEARTBEAT_PERIOD =
        new FieldDefinition("heartbeat_period", FieldType.STRING, false, true, false, 2);

    /*
     * Schema for field {@code init_buffer_size}
     */
    public static final FieldDefinition INIT_BUFFER_SIZE =
        new FieldDefinition("init_buffer_size", FieldType.INT32, false, true, false, 3);

    /*
     * Schema for field {@code name}
     */
    public static final FieldDefinition NAME =
        new FieldDefinition("name", FieldType.STRING, false, true, false, 4);

    /*
     * Schema for field {@code poll_wait_time}
     */
    public static final FieldDefinition POLL_WAIT_TIME =
        new FieldDefinition("poll_wait_time", FieldType.STRING, false, true, false, 5);

    /**
     * Return true if the field is a member of this schema
     *
     * @param field A field to check
     *
     * @return True if the given field is a member of this schema
     */
    public static boolean valid(final FieldDefinition field) {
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
        return switch (fieldNumber) {
            case 1 -> ABORT_POLL_TIME_EXPIRED;
            case 2 -> HEARTBEAT_PERIOD;
            case 3 -> INIT_BUFFER_SIZE;
            case 4 -> NAME;
            case 5 -> POLL_WAIT_TIME;
            default -> null;
        };
    }
}
