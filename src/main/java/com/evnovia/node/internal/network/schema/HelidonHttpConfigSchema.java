package com.evnovia.node.internal.network.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the data type {@code HelidonHttpConfig}. This class defines the schema and NOT the
 * data it represents.
 */
public final class HelidonHttpConfigSchema implements Schema {

    /**
     * Holds only static field definitions and lookups, so it is never instantiated.
     */
    private HelidonHttpConfigSchema() {}

    /*
     * Schema for field {@code flow_control_block_timeout}
     */
    public static final FieldDefinition FLOW_CONTROL_BLOCK_TIMEOUT =
        new FieldDefinition("flow_control_block_timeout", FieldType.STRING, false, true, false, 1);

    /*
     * Schema for field {@code initial_window_size}
     */
    public static final FieldDefinition INITIAL_WINDOW_SIZE =
        new FieldDefinition("initial_window_size", FieldType.INT32, false, true, false, 2);

    /*
     * Schema for field {@code max_frame_size}
     */
    public static final FieldDefinition MAX_FRAME_SIZE =
        new FieldDefinition("max_frame_size", FieldType.INT32, false, true, false, 3);

    /*
     * Schema for field {@code max_header_list_size}
     */
    public static final FieldDefinition MAX_HEADER_LIST_SIZE =
        new FieldDefinition("max_header_list_size", FieldType.INT64, false, true, false, 4);

    /*
     * Schema for field {@code name}
     */
    public static final FieldDefinition NAME =
        new FieldDefinition("name", FieldType.STRING, false, true, false, 5);

    /*
     * Schema for field {@code ping}
     */
    public static final FieldDefinition PING =
        new FieldDefinition("ping", FieldType.BOOL, false, true, false, 6);

    /*
     * Schema for field {@code ping_timeout}
     */
    public static final FieldDefinition PING_TIMEOUT =
        new FieldDefinition("ping_timeout", FieldType.STRING, false, true, false, 7);

    /*
     * Schema for field {@code prior_knowledge}
     */
    public static final FieldDefinition PRIOR_KNOWLEDGE =
        new FieldDefinition("prior_knowledge", FieldType.BOOL, false, true, false, 8);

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
            case 1 -> FLOW_CONTROL_BLOCK_TIMEOUT;
            case 2 -> INITIAL_WINDOW_SIZE;
            case 3 -> MAX_FRAME_SIZE;
            case 4 -> MAX_HEADER_LIST_SIZE;
            case 5 -> NAME;
            case 6 -> PING;
            case 7 -> PING_TIMEOUT;
            case 8 -> PRIOR_KNOWLEDGE;
            default -> null;
        };
    }
}
