/*
 * Checks a set of schema classes in one loop, with each schema's getField and valid given as
 * method references in a Case. For each case, getField must map numbers 1 through the field count
 * to the exact declared constants, and each of those constants must pass valid. The number just
 * past the last field must give null. A field taken from another schema must fail valid.
 */
package org.selvenix.block.api.schema;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evnovia.node.internal.network.schema.BlockNodeConfigSchema;
import com.evnovia.pbj.runtime.FieldDefinition;

import java.util.List;
import java.util.function.IntFunction;
import java.util.function.Predicate;

import org.junit.jupiter.api.Test;
import org.selvenix.block.api.schema.PublishStreamRequestSchema.EndStreamSchema;
import org.selvenix.block.api.schema.PublishStreamResponseSchema.BlockAcknowledgementSchema;
import org.selvenix.block.api.schema.PublishStreamResponseSchema.EndOfStreamSchema;
import org.selvenix.block.api.schema.PublishStreamResponseSchema.ResendBlockSchema;
import org.selvenix.block.api.schema.PublishStreamResponseSchema.SkipBlockSchema;

class FieldSchemasTest {
    /** A schema's lookups, another schema's field of a shared number, its own fields numbered from 1. */
    private record Case(IntFunction<FieldDefinition> get, Predicate<FieldDefinition> valid, FieldDefinition foreign,
            FieldDefinition... fields) {}

    @Test
    void getFieldAndValid() {
        // The fields must be listed in field-number order with no gaps, since the loop checks
        // index i against number i + 1. A schema whose numbers skip a value cannot be listed here
        // as it stands. If a foreign field's number matches one of the schema's own fields,
        // getField returns that schema's constant, and valid can then reject it only by identity.
        // Some pairs also share a name, such as PublishStreamResponseSchema.END_STREAM tested
        // against PublishStreamRequestSchema, which has its own END_STREAM.
        final List<Case> cases = List.of(
                new Case(BlockNodeConfigSchema::getField, BlockNodeConfigSchema::valid, BlockEndSchema.BLOCK_NUMBER,
                        BlockNodeConfigSchema.ADDRESS, BlockNodeConfigSchema.PORT, BlockNodeConfigSchema.PRIORITY,
                        BlockNodeConfigSchema.MESSAGE_SIZE_SOFT_LIMIT_BYTES, BlockNodeConfigSchema.MESSAGE_SIZE_HARD_LIMIT_BYTES,
                        BlockNodeConfigSchema.CLIENT_HTTP_CONFIG, BlockNodeConfigSchema.CLIENT_GRPC_CONFIG),
                new Case(BlockEndSchema::getField, BlockEndSchema::valid, BlockAcknowledgementSchema.BLOCK_NUMBER,
                        BlockEndSchema.BLOCK_NUMBER),
                new Case(PublishStreamRequestSchema::getField, PublishStreamRequestSchema::valid,
                        PublishStreamResponseSchema.END_STREAM, PublishStreamRequestSchema.BLOCK_ITEMS,
                        PublishStreamRequestSchema.END_STREAM, PublishStreamRequestSchema.END_OF_BLOCK),
                new Case(EndStreamSchema::getField, EndStreamSchema::valid, PublishStreamRequestSchema.END_STREAM,
                        EndStreamSchema.END_CODE, EndStreamSchema.EARLIEST_BLOCK_NUMBER, EndStreamSchema.LATEST_BLOCK_NUMBER),
                new Case(PublishStreamResponseSchema::getField, PublishStreamResponseSchema::valid,
                        BlockAcknowledgementSchema.BLOCK_NUMBER, PublishStreamResponseSchema.ACKNOWLEDGEMENT,
                        PublishStreamResponseSchema.END_STREAM, PublishStreamResponseSchema.SKIP_BLOCK,
                        PublishStreamResponseSchema.RESEND_BLOCK),
                new Case(BlockAcknowledgementSchema::getField, BlockAcknowledgementSchema::valid, SkipBlockSchema.BLOCK_NUMBER,
                        BlockAcknowledgementSchema.BLOCK_NUMBER),
                new Case(SkipBlockSchema::getField, SkipBlockSchema::valid, ResendBlockSchema.BLOCK_NUMBER,
                        SkipBlockSchema.BLOCK_NUMBER),
                new Case(ResendBlockSchema::getField, ResendBlockSchema::valid, BlockAcknowledgementSchema.BLOCK_NUMBER,
                        ResendBlockSchema.BLOCK_NUMBER),
                new Case(EndOfStreamSchema::getField, EndOfStreamSchema::valid, PublishStreamResponseSchema.END_STREAM,
                        EndOfStreamSchema.STATUS, EndOfStreamSchema.BLOCK_NUMBER),
                new Case(SubscribeStreamResponseSchema::getField, SubscribeStreamResponseSchema::valid,
                        PublishStreamRequestSchema.END_OF_BLOCK, SubscribeStreamResponseSchema.STATUS,
                        SubscribeStreamResponseSchema.BLOCK_ITEMS, SubscribeStreamResponseSchema.END_OF_BLOCK));
        for (final Case c : cases) {
            for (int i = 0; i < c.fields().length; i++) {
                // assertSame is used rather than assertEquals because valid depends on getField
                // returning the very same object. A distinct but equal FieldDefinition would pass
                // assertEquals yet fail valid.
                assertSame(c.fields()[i], c.get().apply(i + 1));
                assertTrue(c.valid().test(c.fields()[i]));
            }
            // For a one-field schema such as BlockEndSchema this calls getField(2), which must
            // fall to a null result.
            assertNull(c.get().apply(c.fields().length + 1));
            // This passes only if valid checks identity, because the foreign field may carry a
            // number that the schema does use.
            assertFalse(c.valid().test(c.foreign()));
        }
    }
}
