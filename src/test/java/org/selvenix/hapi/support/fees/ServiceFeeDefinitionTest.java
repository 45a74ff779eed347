package org.selvenix.hapi.support.fees;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evnovia.hapi.node.base.EvnoviaFunctionality;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.BufferedData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class ServiceFeeDefinitionTest {
    private static final int MAX = Codec.DEFAULT_MAX_SIZE;
    private static final ServiceFeeDefinition FEE = ServiceFeeDefinition.newBuilder()
            .name(EvnoviaFunctionality.CRYPTO_TRANSFER)
            .baseFee(300_000L)
            .extras(new ExtraFeeReference(Extra.ACCOUNTS), new ExtraFeeReference(Extra.GAS))
            .free(true)
            .build();

    private static Bytes bytes(ServiceFeeDefinition fee) {
        return ServiceFeeDefinition.PROTOBUF.toBytes(fee);
    }

    @Test
    void protobufRoundTrip() throws Exception {
        final int size = FEE.protobufSize();
        final BufferedData buffer = BufferedData.allocate(size);
        ServiceFeeDefinition.PROTOBUF.write(FEE, buffer);
        final byte[] array = new byte[size + 2];
        assertEquals(size, ServiceFeeDefinition.PROTOBUF.write(FEE, array, 2));
        assertEquals(size, buffer.position());
        assertEquals(size, ServiceFeeDefinition.PROTOBUF.measureRecord(FEE));
        assertArrayEquals(Arrays.copyOfRange(array, 2, size + 2), buffer.getBytes(0, size).toByteArray());
        buffer.flip();
        assertEquals(size, ServiceFeeDefinition.PROTOBUF.measure(buffer));
        buffer.flip();
        assertEquals(FEE, ServiceFeeDefinition.PROTOBUF.parse(buffer));
    }

    @Test
    void jsonRoundTrip() throws Exception {
        final String json = ServiceFeeDefinition.JSON.toJSON(FEE);
        assertTrue(json.contains("\"baseFee\": \"300000\""), json);
        assertEquals(FEE, ServiceFeeDefinition.JSON.parse(json));
    }

    @Test
    void unknownFieldsKeptSkippedOrRefused() throws Exception {
        // FEE, then field 9 as a length-delimited value: tag 0x4a, length 2, "hi".
        final byte[] known = bytes(FEE).toByteArray();
        final byte[] wire = Arrays.copyOf(known, known.length + 4);
        System.arraycopy(new byte[] {0x4a, 2, 'h', 'i'}, 0, wire, known.length, 4);
        final Bytes withUnknown = Bytes.wrap(wire);

        final ServiceFeeDefinition kept = ServiceFeeDefinition.PROTOBUF.parse(
                withUnknown.toReadableSequentialData(), false, true, Codec.DEFAULT_MAX_DEPTH, MAX);
        assertEquals(1, kept.getUnknownFields().size());
        assertEquals(withUnknown, bytes(kept));
        assertEquals(kept, kept.copyBuilder().build());

        assertEquals(FEE, ServiceFeeDefinition.PROTOBUF.parse(withUnknown));
        assertThrows(UnknownFieldException.class, () -> ServiceFeeDefinition.PROTOBUF.parse(
                withUnknown.toReadableSequentialData(), true, true, Codec.DEFAULT_MAX_DEPTH, MAX));

        final String json = "{\"other\": 1, " + ServiceFeeDefinition.JSON.toJSON(FEE).substring(1);
        assertEquals(FEE, ServiceFeeDefinition.JSON.parse(json));
        assertThrows(ParseException.class, () -> ServiceFeeDefinition.JSON.parse(
                JsonTools.parseJson(json), true, Codec.DEFAULT_MAX_DEPTH, MAX));
    }

    @Test
    void boundsRefused() throws Exception {
        // Two empty extras: each entry is within maxSize 1, the list is not.
        final ServiceFeeDefinition two = FEE.copyBuilder()
                .extras(ExtraFeeReference.DEFAULT, ExtraFeeReference.DEFAULT).build();
        final String json = ServiceFeeDefinition.JSON.toJSON(two);
        assertEquals(two, ServiceFeeDefinition.PROTOBUF.parse(bytes(two).toReadableSequentialData(), false, false, 1, 2));
        assertThrows(ParseException.class, () -> ServiceFeeDefinition.PROTOBUF.parse(
                bytes(two).toReadableSequentialData(), false, false, 1, 1));
        assertThrows(ParseException.class, () -> ServiceFeeDefinition.JSON.parse(JsonTools.parseJson(json), false, 1, 1));

        assertThrows(ParseException.class, () -> ServiceFeeDefinition.PROTOBUF.parse(
                bytes(FEE).toReadableSequentialData(), false, false, -1, MAX));
        assertThrows(ParseException.class, () -> ServiceFeeDefinition.JSON.parse(JsonTools.parseJson(json), false, -1, MAX));
    }

    @Test
    void fastEquals() throws Exception {
        assertTrue(ServiceFeeDefinition.PROTOBUF.fastEquals(FEE, bytes(FEE).toReadableSequentialData()));
        final ServiceFeeDefinition other = FEE.copyBuilder().free(false).build();
        assertFalse(ServiceFeeDefinition.PROTOBUF.fastEquals(other, bytes(FEE).toReadableSequentialData()));
    }
}
