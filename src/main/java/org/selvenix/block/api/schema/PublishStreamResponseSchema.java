package org.selvenix.block.api.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Protobuf Schema for {@code PublishStreamResponse}. */
public final class PublishStreamResponseSchema implements Schema {
    // Private constructor to prevent instantiation
    private PublishStreamResponseSchema() {}

    /**
     * Field number for the {@code acknowledgement} field.
     */
    public static final FieldDefinition ACKNOWLEDGEMENT =
            new FieldDefinition(
                    "acknowledgement", FieldType.MESSAGE, false, false, true, 1);

    /**
     * Field number for the {@code end_stream} field.
     */
    public static final FieldDefinition END_STREAM =
            new FieldDefinition(
                    "end_stream", FieldType.MESSAGE, false, false, true, 2);

    /**
     * Field number for the {@code skip_block} field.
     */
    public static final FieldDefinition SKIP_BLOCK =
            new FieldDefinition(
                    "skip_block", FieldType.MESSAGE, false, false, true, 3);

    /**
     * Field number for the {@code resend_block} field.
     */
    public static final FieldDefinition RESEND_BLOCK =
            new FieldDefinition(
                    "resend_block", FieldType.MESSAGE, false, false, true, 4);

    /**
     * Validate that a field definition belongs to this schema.
     *
     * @param f The field to be validated.
     * @return True if the field is valid.
     */
    @SuppressWarnings("unused")
    public static boolean valid(final FieldDefinition f) {
        // Compares by reference. BlockAcknowledgementSchema.BLOCK_NUMBER has number 1, but it is
        // not ACKNOWLEDGEMENT, so valid returns false for it.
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
        // These cases must stay in step with the constants above. Any number outside 1..4 returns
        // null.
        return switch (fieldNumber) {
            case 1 -> ACKNOWLEDGEMENT;
            case 2 -> END_STREAM;
            case 3 -> SKIP_BLOCK;
            case 4 -> RESEND_BLOCK;
            default -> null;
        };
    }

    /** Protobuf Schema for {@code PublishStreamResponse.BlockAcknowledgement}. */
    public static final class BlockAcknowledgementSchema implements Schema {
        // Private constructor to prevent instantiation
        private BlockAcknowledgementSchema() {}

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
            // Each nested schema declares its own BLOCK_NUMBER. The identity check stops
            // SkipBlockSchema.BLOCK_NUMBER from passing here even though both use number 1.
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
            // Only field 1 exists, and every other number yields null.
            return switch (fieldNumber) {
                case 1 -> BLOCK_NUMBER;
                default -> null;
            };
        }
    }

    /** Protobuf Schema for {@code PublishStreamResponse.SkipBlock}. */
    public static final class SkipBlockSchema implements Schema {
        // Private constructor to prevent instantiation
        private SkipBlockSchema() {}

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
            // The acknowledgement and resend schemas have a BLOCK_NUMBER built the same way, but
            // only this class's instance matches.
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
            // Only field 1 exists, and other numbers give null.
            return switch (fieldNumber) {
                case 1 -> BLOCK_NUMBER;
                default -> null;
            };
        }
    }

    /** Protobuf Schema for {@code PublishStreamResponse.ResendBlock}. */
    public static final class ResendBlockSchema implements Schema {
        // Private constructor to prevent instantiation
        private ResendBlockSchema() {}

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
            // Same identity rule. The other nested BLOCK_NUMBER constants share number 1 but do
            // not pass.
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
            // Only field 1 exists, and null is returned otherwise.
            return switch (fieldNumber) {
                case 1 -> BLOCK_NUMBER;
                default -> null;
            };
        }
    }

    /** Protobuf Schema for {@code PublishStreamResponse.EndOfStream}. */
    public static final class EndOfStreamSchema implements Schema {
        // Private constructor to prevent instantiation
        private EndOfStreamSchema() {}

        /**
         * Field number for the {@code status} field.
         */
        public static final FieldDefinition STATUS =
                new FieldDefinition("status", FieldType.ENUM, false, false, false, 1);

        /**
         * Field number for the {@code block_number} field.
         */
        public static final FieldDefinition BLOCK_NUMBER =
                new FieldDefinition("block_number", FieldType.UINT64, false, false, false, 2);

        /**
         * Validate that a field definition belongs to this schema.
         *
         * @param f The field to be validated.
         * @return True if the field is valid.
         */
        @SuppressWarnings("unused")
        public static boolean valid(final FieldDefinition f) {
            // Here BLOCK_NUMBER is number 2, not 1 as in the sibling schemas. A sibling's
            // BLOCK_NUMBER therefore fails here on both number and identity, since getField(1)
            // returns STATUS.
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
            // STATUS is 1 and BLOCK_NUMBER is 2, and any other number yields null.
            return switch (fieldNumber) {
                case 1 -> STATUS;
                case 2 -> BLOCK_NUMBER;
                default -> null;
            };
        }
    }
}
