package org.selvenix.hapi.support.fees.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Protobuf Schema for {@code ExtraFeeReference}. */
public final class ExtraFeeReferenceSchema implements Schema {
    // Private constructor to prevent instantiation
    private ExtraFeeReferenceSchema() {}

    /**
     * Field number for the {@code name} field.
     */
    public static final FieldDefinition NAME =
            new FieldDefinition("name", FieldType.ENUM, false, false, false, 1);

    /**
     * Validate that a field definition belongs to this schema.
     *
     * @param f The field to be validated.
     * @return True if the field is valid.
     */
    @SuppressWarnings("unused")
    public static boolean valid(final FieldDefinition f) {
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
        return switch (fieldNumber) {
            case 1 -> NAME;
            default -> null;
        };
    }
}
