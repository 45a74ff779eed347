package com.evnovia.hapi.block.stream.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Protobuf Schema for {@code BlockProof}. */
public final class BlockProofSchema implements Schema {
    // Private constructor to prevent instantiation
    private BlockProofSchema() {}

    /**
     * Field number for the {@code block} field.
     */
    public static final FieldDefinition BLOCK =
            new FieldDefinition("block", FieldType.UINT64, false, false, false, 1);

    /**
     * Field number for the {@code verification_key} field.
     */
    public static final FieldDefinition VERIFICATION_KEY =
            new FieldDefinition("verification_key", FieldType.BYTES, false, false, false, 2);

    /**
     * Field number for the {@code verification_key_proof} field.
     */
    public static final FieldDefinition VERIFICATION_KEY_PROOF =
            new FieldDefinition("verification_key_proof", FieldType.MESSAGE, false, false, false, 3);

    /**
     * Field number for the {@code signed_block_proof} field of the {@code proof} oneof.
     */
    public static final FieldDefinition SIGNED_BLOCK_PROOF =
            new FieldDefinition("signed_block_proof", FieldType.MESSAGE, false, false, true, 4);

    /**
     * Field number for the {@code block_state_proof} field of the {@code proof} oneof.
     */
    public static final FieldDefinition BLOCK_STATE_PROOF =
            new FieldDefinition("block_state_proof", FieldType.MESSAGE, false, false, true, 5);

    /**
     * Field number for the {@code signed_record_file_proof} field of the {@code proof} oneof.
     */
    public static final FieldDefinition SIGNED_RECORD_FILE_PROOF =
            new FieldDefinition("signed_record_file_proof", FieldType.MESSAGE, false, false, true, 6);

    /**
     * Validate that a field definition belongs to this schema.
     *
     * @param f The field to be validated.
     * @return True if the field is valid.
     */
    @SuppressWarnings("unused")
    public static boolean valid(final FieldDefinition f) {
        // Compares by reference, so only the constants above pass. Null returns false.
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
        // Numbers 4 to 6 are those of BlockProof.ProofOneOfType. Any number outside 1..6 returns
        // null.
        return switch (fieldNumber) {
            case 1 -> BLOCK;
            case 2 -> VERIFICATION_KEY;
            case 3 -> VERIFICATION_KEY_PROOF;
            case 4 -> SIGNED_BLOCK_PROOF;
            case 5 -> BLOCK_STATE_PROOF;
            case 6 -> SIGNED_RECORD_FILE_PROOF;
            default -> null;
        };
    }
}
