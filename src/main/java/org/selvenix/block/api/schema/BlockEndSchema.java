package org.selvenix.block.api.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Protobuf Schema for {@code BlockEnd}. */
public final class BlockEndSchema implements Schema {
    // Private constructor to prevent instantiation
    private BlockEndSchema() {}

    /**
     * Field number for the {@code block_number} field.
     */
    public static final FieldDefinition BLOCK_NUMBER =
            new FieldDefinition("block_number", FieldType.UINT64, false, false, false, 1);

    /**
     * Validate that a field definition belongs to this schema.
     *
     * @param f The field to be validated.
     * @return True if the field is valid.
     */
    @SuppressWarnings("unused")
    public static boolean valid(final FieldDefinition f) {
        // Compares by reference, so only the BLOCK_NUMBER constant passes. Another definition with
        // number 1 fails. Null and unknown numbers return false.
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
        // Unknown numbers, including 0 and negatives, map to null rather than throwing.
        return switch (fieldNumber) {
            case 1 -> BLOCK_NUMBER;
            default -> null;
        };
    }
}
