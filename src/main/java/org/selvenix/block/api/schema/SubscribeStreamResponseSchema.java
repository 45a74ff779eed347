package org.selvenix.block.api.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Protobuf Schema for {@code SubscribeStreamResponse}. */
public final class SubscribeStreamResponseSchema implements Schema {
    // Private constructor to prevent instantiation
    private SubscribeStreamResponseSchema() {}

    /**
     * Field number for the {@code status} field.
     */
    public static final FieldDefinition STATUS =
            new FieldDefinition(
                    "status", FieldType.ENUM, false, false, true, 1);

    /**
     * Field number for the {@code block_items} field.
     */
    public static final FieldDefinition BLOCK_ITEMS =
            new FieldDefinition(
                    "block_items", FieldType.MESSAGE, false, false, true, 2);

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
        // Compares by reference, so only STATUS, BLOCK_ITEMS and END_OF_BLOCK pass. Same-numbered
        // fields from other schemas, such as PublishStreamRequestSchema.END_OF_BLOCK, do not.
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
        // Unlike the publish request, block_items is field 2 here. Numbers outside 1..3 return
        // null.
        return switch (fieldNumber) {
            case 1 -> STATUS;
            case 2 -> BLOCK_ITEMS;
            case 3 -> END_OF_BLOCK;
            default -> null;
        };
    }
}
