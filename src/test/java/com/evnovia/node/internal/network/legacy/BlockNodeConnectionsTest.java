/*
 * Checks that a BlockNodeConfig holding plain scalars, wrapper-typed size limits and nested HTTP
 * and gRPC configs comes back equal after a byte-array round trip. It then reads values through
 * the OrBuilder interface and through the file descriptor. Last, it puts that config beside a
 * second entry in a repeated list and round-trips the list through a ByteString.
 */
package com.evnovia.node.internal.network.legacy;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.protobuf.BoolValue;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Int32Value;
import com.google.protobuf.StringValue;
import com.google.protobuf.UInt64Value;
import org.junit.jupiter.api.Test;

class BlockNodeConnectionsTest {

    @Test
    void configRoundTripsAndReadsThroughDescriptor() throws Exception {
        // The nested configs are passed as unbuilt builders; the protobuf setters accept a builder
        // and build it in place.
        final BlockNodeConfig config = BlockNodeConfig.newBuilder()
                .setAddress("node1.local")
                .setPort(8080)
                .setPriority(2)
                .setMessageSizeSoftLimitBytes(UInt64Value.of(1024))
                .setMessageSizeHardLimitBytes(UInt64Value.of(4096))
                .setClientHttpConfig(HelidonHttpConfig.newBuilder()
                        .setName(StringValue.of("http"))
                        .setPing(BoolValue.of(true)))
                .setClientGrpcConfig(HelidonGrpcConfig.newBuilder()
                        .setInitBufferSize(Int32Value.of(64)))
                .build();
        // Message equality compares every field, so any value dropped or altered by encoding fails
        // the next assertion.
        final BlockNodeConfig parsed = BlockNodeConfig.parseFrom(config.toByteArray());
        assertEquals(config, parsed);

        final BlockNodeConfigOrBuilder view = parsed;
        assertEquals("node1.local", view.getAddress());
        // The int 4096 widens to long to match the unwrapped UInt64Value, so assertEquals(long,
        // long) is chosen.
        assertEquals(4096, view.getMessageSizeHardLimitBytes().getValue());
        assertEquals("http", view.getClientHttpConfig().getName().getValue());

        final FieldDescriptor port = BlockNodeConnections.getDescriptor()
                .findMessageTypeByName("BlockNodeConfig").findFieldByName("port");
        // getField returns an Object, so 8080 is boxed and this holds only while the port boxes to
        // an Integer.
        assertEquals(8080, parsed.getField(port));

        final BlockNodeConnectionInfo info = BlockNodeConnectionInfo.newBuilder()
                .addNodes(config)
                .addNodes(BlockNodeConfig.newBuilder().setAddress("node2.local").setPort(9090))
                .build();
        final BlockNodeConnectionInfo infoParsed = BlockNodeConnectionInfo.parseFrom(info.toByteString());
        assertEquals(info, infoParsed);
        // Index 1 is the second addNodes call, because repeated fields keep insertion order.
        assertEquals("node2.local", infoParsed.getNodes(1).getAddress());
    }
}
