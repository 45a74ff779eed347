// Stands in for the pbj runtime library, which can't be had here; written from its callers.
package com.evnovia.pbj.runtime;

/**
 * An enum of a protobuf message: each constant knows its protobuf number and name.
 */
public interface EnumWithProtoMetadata {
    /**
     * @return the constant's number in the .proto file
     */
    int protoOrdinal();

    /**
     * @return the constant's name in the .proto file
     */
    String protoName();
}
