/*
 * Checks BlockNodeConfig against a separate legacy protobuf message whose optional numbers and
 * flags use wrapper types. One shared CONFIG record with edge values is compared byte for byte
 * with the legacy encoding, round-tripped through JSON, and extended with an unknown field. Other
 * tests cover fields left unset and known fields sent with the wrong wire type.
 */
package com.evnovia.node.internal.network;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.io.buffer.BufferedData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.google.protobuf.BoolValue;
import com.google.protobuf.Int32Value;
import com.google.protobuf.Int64Value;
import com.google.protobuf.StringValue;
import com.google.protobuf.UInt64Value;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class BlockNodeConfigTest {

    /** Every field set: a negative priority, a soft limit of 0, present false and 0 in the nested configs. */
    private static final BlockNodeConfig CONFIG = BlockNodeConfig.newBuilder()
            .address("node1.local")
            .port(40840)
            .priority(-2)
            .messageSizeSoftLimitBytes(0L)
            .messageSizeHardLimitBytes(6_291_456L)
            .clientHttpConfig(HelidonHttpConfig.newBuilder()
                    .flowControlBlockTimeout("PT15S").maxHeaderListSize(8192L).ping(false).priorKnowledge(true))
            .clientGrpcConfig(HelidonGrpcConfig.newBuilder()
                    .heartbeatPeriod("PT0S").initBufferSize(0).name("grpc"))
            .build();

    @Test
    void protobufBytesMatchTheLegacyMessageBothWays() throws Exception {
        // Every wrapped value is set explicitly, even 0 and false. Matching these bytes shows the
        // record writes a present zero or false rather than leaving it out.
        final byte[] legacy = com.evnovia.node.internal.network.legacy.BlockNodeConfig.newBuilder()
                .setAddress("node1.local")
                .setPort(40840)
                .setPriority(-2)
                .setMessageSizeSoftLimitBytes(UInt64Value.of(0))
                .setMessageSizeHardLimitBytes(UInt64Value.of(6_291_456L))
                .setClientHttpConfig(com.evnovia.node.internal.network.legacy.HelidonHttpConfig.newBuilder()
                        .setFlowControlBlockTimeout(StringValue.of("PT15S"))
                        .setMaxHeaderListSize(Int64Value.of(8192))
                        .setPing(BoolValue.of(false))
                        .setPriorKnowledge(BoolValue.of(true)))
                .setClientGrpcConfig(com.evnovia.node.internal.network.legacy.HelidonGrpcConfig.newBuilder()
                        .setHeartbeatPeriod(StringValue.of("PT0S"))
                        .setInitBufferSize(Int32Value.of(0))
                        .setName(StringValue.of("grpc")))
                .build()
                .toByteArray();

        // Both the toBytes path and the BufferedData write path must produce exactly the legacy
        // bytes.
        assertArrayEquals(legacy, BlockNodeConfig.PROTOBUF.toBytes(CONFIG).toByteArray());
        final BufferedData out = BufferedData.allocate(legacy.length);
        BlockNodeConfig.PROTOBUF.write(CONFIG, out);
        assertArrayEquals(legacy, out.getBytes(0, legacy.length).toByteArray());
        // Decoding the legacy bytes gives back CONFIG, so the negative priority and the zero soft
        // limit also survive the parser.
        assertEquals(CONFIG, BlockNodeConfig.PROTOBUF.parse(Bytes.wrap(legacy)));
    }

    @Test
    void jsonRoundTrip() throws Exception {
        final String json = BlockNodeConfig.JSON.toJSON(CONFIG);
        // The long soft limit is written as a quoted string, while initBufferSize stays a bare
        // number. Both appear even when their value is 0.
        assertTrue(json.contains("\"messageSizeSoftLimitBytes\": \"0\""), json);
        assertTrue(json.contains("\"initBufferSize\": 0"), json);
        assertEquals(CONFIG, BlockNodeConfig.JSON.parse(json));
    }

    @Test
    void absentLimitsStayAbsent() throws Exception {
        // Only the address and an all-default HTTP config are set. The limits, the header list
        // size and the gRPC config are left unset.
        final BlockNodeConfig bare = BlockNodeConfig.newBuilder()
                .address("node1.local").clientHttpConfig(HelidonHttpConfig.DEFAULT).build();
        // The same checks run on the protobuf and the JSON round trip. Each must keep unset values
        // null rather than filling in 0.
        for (BlockNodeConfig back : List.of(
                BlockNodeConfig.PROTOBUF.parse(BlockNodeConfig.PROTOBUF.toBytes(bare)),
                BlockNodeConfig.JSON.parse(BlockNodeConfig.JSON.toJSON(bare)))) {
            assertNull(back.messageSizeSoftLimitBytes());
            assertNull(back.messageSizeHardLimitBytes());
            // maxHeaderListSize stays null even though clientHttpConfig itself is present as
            // DEFAULT.
            assertNull(back.clientHttpConfig().maxHeaderListSize());
            assertNull(back.clientGrpcConfig());
        }
    }

    @Test
    void unknownFieldsSurviveCopyBuilder() throws Exception {
        // CONFIG, then field 9 = 1 as a varint
        final byte[] known = BlockNodeConfig.PROTOBUF.toBytes(CONFIG).toByteArray();
        final byte[] wire = Arrays.copyOf(known, known.length + 2);
        // 0x48 is (9 << 3) | 0 = 72, field 9 as a varint, and the next byte is its one-byte value
        // 1.
        wire[known.length] = 0x48;
        wire[known.length + 1] = 1;
        // strictMode false and parseUnknownFields true keep field 9 instead of refusing or
        // skipping it.
        final BlockNodeConfig kept = BlockNodeConfig.PROTOBUF.parse(
                Bytes.wrap(wire).toReadableSequentialData(), false, true, Codec.DEFAULT_MAX_DEPTH, Codec.DEFAULT_MAX_SIZE);
        assertEquals(1, kept.getUnknownFields().size());
        // copyBuilder must carry the unknown field over, because the copy has to equal kept and
        // encode back to the same bytes as wire.
        final BlockNodeConfig copy = kept.copyBuilder().build();
        assertEquals(kept, copy);
        assertArrayEquals(wire, BlockNodeConfig.PROTOBUF.toBytes(copy).toByteArray());
    }

    @Test
    void knownFieldWithWrongWireTypeIsRefused() {
        // Each tag pairs a known field number with the wrong wire type. For example, 0x12 is (2 <<
        // 3) | 2 and 0x20 is (4 << 3) | 0, a varint where the legacy message has a wrapper.
        final byte[][] inputs = {
            {0x12, 0x01, 0x05},         // port (2) length-delimited
            {0x20, 0x05},               // messageSizeSoftLimitBytes (4) as a varint
            {0x32, 0x02, 0x10, 0x05},   // clientHttpConfig.initialWindowSize (2) as a varint
        };
        for (byte[] input : inputs) {
            // Each input must be refused with ParseException rather than read into the field or
            // kept as unknown.
            assertThrows(ParseException.class, () -> BlockNodeConfig.PROTOBUF.parse(Bytes.wrap(input)));
        }
    }
}
