package org.selvenix.hapi.support.fees;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class ExtraTest {
    @Test
    void numbersAndNamesBothWays() {
        assertEquals(10, Extra.CREATED_AUTO_ASSOCIATIONS.protoOrdinal());
        assertEquals(26, Extra.SCHEDULE_CREATE_CONTRACT_CALL_BASE.protoOrdinal());
        for (final Extra extra : Extra.values()) {
            assertEquals(extra.name(), extra.protoName());
            assertSame(extra, Extra.fromProtobufOrdinal(extra.protoOrdinal()));
            assertSame(extra, Extra.fromString(extra.protoName()));
        }
    }

    @Test
    void unknownNumbersAndNamesRefused() {
        for (final int number : new int[] {8, 9, 27, -1}) {
            assertThrows(IllegalArgumentException.class, () -> Extra.fromProtobufOrdinal(number));
        }
        for (final String name : new String[] {"gas", "UNKNOWN"}) {
            assertThrows(IllegalArgumentException.class, () -> Extra.fromString(name));
        }
    }
}
