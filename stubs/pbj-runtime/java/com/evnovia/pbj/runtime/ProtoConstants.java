// Stands in for the pbj runtime library, which can't be had here; written from its callers.
package com.evnovia.pbj.runtime;

/**
 * The protobuf wire types, in order, so that ordinal() is the wire type number.
 */
public enum ProtoConstants {
    WIRE_TYPE_VARINT_OR_ZIGZAG,
    WIRE_TYPE_FIXED_64_BIT,
    WIRE_TYPE_DELIMITED,
    WIRE_TYPE_GROUP_START,
    WIRE_TYPE_GROUP_END,
    WIRE_TYPE_FIXED_32_BIT;

    private static final ProtoConstants[] VALUES = values();

    /**
     * @param wireType a wire type number, 0 to 5
     * @return the wire type with that number
     */
    public static ProtoConstants get(final int wireType) {
        if (wireType < 0 || wireType >= VALUES.length) {
            throw new IllegalArgumentException("Unknown wire type " + wireType);
        }
        return VALUES[wireType];
    }
}
