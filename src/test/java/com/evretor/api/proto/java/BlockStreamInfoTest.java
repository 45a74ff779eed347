/*
 * Builds a BlockStreamInfo with a number, two nested timestamps, a version and two repeated
 * hashes, and checks that it comes back equal from a byte-array round trip. It then reads the
 * values back through the OrBuilder view and through a descriptor field found by number.
 */
package com.evretor.api.proto.java;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors.FieldDescriptor;
import org.junit.jupiter.api.Test;

class BlockStreamInfoTest {

    @Test
    void blockStreamInfoRoundTripsAndReadsThroughDescriptor() throws Exception {
        final BlockStreamInfo info = BlockStreamInfo.newBuilder()
                .setBlockNumber(42)
                .setBlockTime(Timestamp.newBuilder().setSeconds(1_700_000_000L).setNanos(5))
                .setBlockEndTime(Timestamp.newBuilder().setSeconds(1_700_000_002L))
                .setCreationSoftwareVersion(SemanticVersion.newBuilder().setMajor(0).setMinor(61).setPatch(3))
                .addRightmostPrecedingStateChangesTreeHashes(ByteString.copyFromUtf8("hash-a"))
                .addRightmostPrecedingStateChangesTreeHashes(ByteString.copyFromUtf8("hash-b"))
                .build();
        final BlockStreamInfo parsed = BlockStreamInfo.parseFrom(info.toByteArray());
        assertEquals(info, parsed);

        final BlockStreamInfoOrBuilder view = parsed;
        assertEquals(5, view.getBlockTime().getNanos());
        assertEquals(61, view.getCreationSoftwareVersion().getMinor());
        // A count of 2 shows that each add call appended a hash rather than replacing the last
        // one.
        assertEquals(2, view.getRightmostPrecedingStateChangesTreeHashesCount());

        // Looking the field up by number ties number 1 to the name checked on the next line.
        final FieldDescriptor blockNumber = BlockStreamInfoOuterClass.getDescriptor()
                .findMessageTypeByName("BlockStreamInfo").findFieldByNumber(1);
        assertEquals("block_number", blockNumber.getName());
        // 42L is boxed to a Long, so this holds only while getField yields a Long for
        // block_number.
        assertEquals(42L, parsed.getField(blockNumber));
    }
}
