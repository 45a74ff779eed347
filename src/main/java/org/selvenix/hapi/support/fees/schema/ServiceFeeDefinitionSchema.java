package org.selvenix.hapi.support.fees.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Protobuf Schema for {@code ServiceFeeDefinition}. */
public final class ServiceFeeDefinitionSchema implements Schema {
    // Private constructor to prevent instantiation
    private ServiceFeeDefinitionSchema() {}

    /**
     * Field number for the {@code name} field.
     */
    public static final FieldDefinition NAME =
            new FieldDefinition("name", FieldType.ENUM, false, false, false, 1);

    /**
     * Field number for the {@code base_fee} field.
     */
    public static final FieldDefinition BASE_FEE =
            new FieldDefinition("base_fee", FieldType.UINT64, false, false, false, 2);

    /**
     * Field number for the {@code extras} field.
     */
    public static final FieldDefinition EXTRAS =
            new FieldDefinition("extras", FieldType.MESSAGE, true, false, false, 3);

    /**
     * Field number for the {@code free} field.
     */
    public static final FieldDefinition FREE =
            new FieldDefinition("free", FieldType.BOOL, false, false, false, 4);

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
            case 2 -> BASE_FEE;
            case 3 -> EXTRAS;
            case 4 -> FREE;
            default -> null;
        };
    }
}
