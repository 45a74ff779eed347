package org.selvenix.block.api.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Protobuf Schema for {@code PublishStreamRequest}. */
public final class PublishStreamRequestSchema implements Schema {
    // Private constructor to prevent instantiation
    private PublishStreamRequestSchema() {}

    /**
     * Field number for the {@code block_items} field.
     */
    public static final FieldDefinition BLOCK_ITEMS =
            new FieldDefinition(
                    "block_items", FieldType.MESSAGE, false, false, true, 1);

    /**
     * Field number for the {@code end_stream} field.
     */
    public static final FieldDefinition END_STREAM =
            new FieldDefinition(
                    "end_stream", FieldType.MESSAGE, false, false, true, 2);

    /**
     * Field number for the {@code end_of_block} field.
     */
    public static final FieldDefinition END_OF_BLOCK =
            new FieldDefinition(
                    "end_of_block", FieldType.MESSAGE, false, false, true, 3);

    /**
     * Validate that a field definition belongs to this schema.
     *
     * @param f The field to be validated.
     * @return True if the field is valid.
     */
    @SuppressWarnings("unused")
    public static boolean valid(final FieldDefinition f) {
        // Compares by reference, so only the constants above pass. A definition from another
        // schema that shares number 1, 2 or 3 is rejected.
        return (f != null) && (getField(f.number()) == f);
    }

    /**
     * Given a field number, return the field definition.
     *
     * @param fieldNumber For a field
     * @return The field definition.
     */
    @SuppressWarnings("unused")
    public static FieldDefinition getField(final int fieldNumber) {
        // Any number outside 1..3 returns null, so callers looking up fields by number must handle
        // null.
        return switch (fieldNumber) {
            case 1 -> BLOCK_ITEMS;
            case 2 -> END_STREAM;
            case 3 -> END_OF_BLOCK;
            default -> null;
        };
    }

    /** Protobuf Schema for {@code PublishStreamRequest.EndStream}. */
    public static final class EndStreamSchema implements Schema {
        // Private constructor to prevent instantiation
        private EndStreamSchema() {}

        /**
         * Field number for the {@code end_code} field.
         */
        public static final FieldDefinition END_CODE =
                new FieldDefinition("end_code", FieldType.ENUM, false, false, false, 1);

        /**
         * Field number for the {@code earliest_block_number} field.
         */
        public static final FieldDefinition EARLIEST_BLOCK_NUMBER =
                new FieldDefinition("earliest_block_number", FieldType.UINT64, false, false, false, 2);

        /**
         * Field number for the {@code latest_block_number} field.
         */
        public static final FieldDefinition LATEST_BLOCK_NUMBER =
                new FieldDefinition("latest_block_number", FieldType.UINT64, false, false, false, 3);

        /**
         * Validate that a field definition belongs to this schema.
         *
         * @param f The field to be validated.
         * @return True if the field is valid.
         */
        @SuppressWarnings("unused")
        public static boolean valid(final FieldDefinition f) {
            // Same identity rule as the outer schema. The outer END_STREAM shares number 2 with
            // EARLIEST_BLOCK_NUMBER but is a different instance, so it is rejected here.
            return (f != null) && (getField(f.number()) == f);
        }

        /**
         * Given a field number, return the field definition.
         *
         * @param fieldNumber For a field
         * @return The field definition.
         */
        @SuppressWarnings("unused")
        public static FieldDefinition getField(final int fieldNumber) {
            // These numbers belong to this nested message, not the enclosing one. Anything but
            // 1..3 yields null.
            return switch (fieldNumber) {
                case 1 -> END_CODE;
                case 2 -> EARLIEST_BLOCK_NUMBER;
                case 3 -> LATEST_BLOCK_NUMBER;
                default -> null;
            };
        }
    }
}
