// Stands in for the pbj runtime library, which can't be had here; written from its callers.
package com.evnovia.pbj.runtime;

/**
 * The protobuf types a field may have.
 */
public enum FieldType {
    INT32,
    INT64,
    UINT64,
    BOOL,
    ENUM,
    STRING,
    BYTES,
    MESSAGE
}
