/*
 * Tests BlockProof's proof oneof and unknown-field handling through its protobuf and JSON codecs.
 * Each test builds a record or raw wire bytes, encodes or parses them, and then checks exact
 * bytes, exact JSON text or record equality. The hex helper turns a hex string into the Bytes
 * those checks compare against.
 */
package com.evnovia.hapi.block.stream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.evnovia.hapi.block.stream.BlockProof.ProofOneOfType;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.BufferedData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import java.util.HexFormat;
import org.junit.jupiter.api.Test;

class BlockProofTest {
    private static Bytes hex(String hex) {
        return Bytes.wrap(HexFormat.of().parseHex(hex));
    }

    /** Every kind of the proof oneof, and unset, through PROTOBUF and JSON. */
    @Test
    void roundTripsEachProofKind() throws Exception {
        // The switch expression below covers every constant of this enum, so a new kind with no
        // matching case stops this test from compiling.
        for (ProofOneOfType kind : ProofOneOfType.values()) {
            BlockProof.Builder b = BlockProof.newBuilder().block(42).verificationKey(hex("010203"))
                    .verificationKeyProof(ChainOfTrustProof.DEFAULT);
            // {JSON key, encoded oneof field}: an empty message still carries its kind
            String[] oneOf = switch (kind) {
                // UNSET adds no JSON key and no bytes, so the expected output holds only the three
                // common fields.
                case UNSET -> new String[] {null, ""};
                case SIGNED_BLOCK_PROOF -> {
                    b.signedBlockProof(TssSignedBlockProof.DEFAULT);
                    // 0x22 is (4 << 3) | 2, meaning field 4, length-delimited, and 00 is its zero
                    // length. An empty DEFAULT sub-message is still written so that the kind
                    // survives the round trip. Likewise 0x2a is field 5 and 0x32 is field 6.
                    yield new String[] {"signedBlockProof", "2200"};
                }
                case BLOCK_STATE_PROOF -> {
                    b.blockStateProof(StateProof.DEFAULT);
                    yield new String[] {"blockStateProof", "2a00"};
                }
                case SIGNED_RECORD_FILE_PROOF -> {
                    b.signedRecordFileProof(SignedRecordFileProof.DEFAULT);
                    yield new String[] {"signedRecordFileProof", "3200"};
                }
            };
            BlockProof proof = b.build();

            Bytes bytes = BlockProof.PROTOBUF.toBytes(proof);
            // The common prefix reads as field 1 varint 42 (08 2a), then field 2 with three bytes
            // (12 03 01 02 03), then field 3 as an empty message (1a 00).
            assertEquals(hex("082a12030102031a00" + oneOf[1]), bytes);
            assertEquals(proof, BlockProof.PROTOBUF.parse(bytes));
            // write would overflow this buffer if protobufSize were smaller than the bytes
            // written. flip then limits reading to what was written.
            BufferedData buffer = BufferedData.allocate(proof.protobufSize());
            BlockProof.PROTOBUF.write(proof, buffer);
            buffer.flip();
            assertEquals(proof, BlockProof.PROTOBUF.parse(buffer));

            String json = BlockProof.JSON.toJSON(proof);
            // block is written as a JSON string, and the key bytes 01 02 03 as base64 "AQID". The
            // empty verification key proof still appears as {}.
            assertEquals("{\n  \"block\": \"42\",\n  \"verificationKey\": \"AQID\",\n  \"verificationKeyProof\": {}"
                    + (oneOf[0] == null ? "" : ",\n  \"" + oneOf[0] + "\": {}") + "\n}", json);
            assertEquals(proof, BlockProof.JSON.parse(json));
        }
    }

    /** Numbers and names both ways. */
    @Test
    void proofKindLookups() {
        String[] names = {"signed_block_proof", "block_state_proof", "signed_record_file_proof"};
        for (int i = 0; i < names.length; i++) {
            // Kind numbers start at 4, matching the field numbers 4 to 6 in the wire bytes above.
            ProofOneOfType kind = ProofOneOfType.fromProtobufOrdinal(4 + i);
            assertEquals(4 + i, kind.protoOrdinal());
            assertEquals(names[i], kind.protoName());
            assertEquals(kind, ProofOneOfType.fromString(names[i]));
            // fromString accepts both the protobuf name and the Java constant name.
            assertEquals(kind, ProofOneOfType.fromString(kind.name()));
        }
        assertThrows(IllegalArgumentException.class, () -> ProofOneOfType.fromProtobufOrdinal(-1));
        assertThrows(IllegalArgumentException.class, () -> ProofOneOfType.fromString("no_such_proof"));
    }

    @Test
    void lastOneOfFieldOnTheWireWins() throws Exception {
        // Field 4 then field 5 arrive, both empty. Only the last is kept, so the result equals a
        // record built with blockStateProof alone.
        BlockProof proof = BlockProof.PROTOBUF.parse(hex("2200" + "2a00"));
        assertEquals(BlockProof.newBuilder().blockStateProof(StateProof.DEFAULT).build(), proof);
    }

    /** Unknown fields inside a proof message and in BlockProof: kept, skipped or refused. */
    @Test
    void unknownFieldsKeptSkippedOrRefused() throws Exception {
        // signed_block_proof holding field 1 = 150, then BlockProof's unknown field 7 = "a"
        Bytes wire = hex("2203089601" + "3a0161");
        int depth = Codec.DEFAULT_MAX_DEPTH;
        int size = Codec.DEFAULT_MAX_SIZE;

        BlockProof kept = BlockProof.PROTOBUF.parse(wire.toReadableSequentialData(), false, true, depth, size);
        assertEquals(1, kept.signedBlockProof().getUnknownFields().size());
        assertEquals(1, kept.getUnknownFields().size());
        // The kept unknown fields are written back, so the encoding matches the input byte for
        // byte.
        assertEquals(wire, BlockProof.PROTOBUF.toBytes(kept));
        assertEquals(kept, kept.copyBuilder().build());

        // The default parse keeps neither unknown field, so only the empty signed block proof
        // remains.
        assertEquals(BlockProof.newBuilder().signedBlockProof(TssSignedBlockProof.DEFAULT).build(),
                BlockProof.PROTOBUF.parse(wire));
        // In strict mode an unknown field fails the whole parse instead of being kept or skipped.
        assertThrows(UnknownFieldException.class,
                () -> BlockProof.PROTOBUF.parse(wire.toReadableSequentialData(), true, false, depth, size));
    }
}
