// Stands in for the pbj runtime library, which can't be had here; written from its callers.
package com.evnovia.pbj.runtime;

/**
 * One field of a message.
 *
 * @param name the field's name in the .proto file
 * @param type the field's type
 * @param repeated whether the field is a list
 * @param optional whether the field is a wrapper message, absent when null
 * @param oneOf whether the field is one choice of a oneof
 * @param number the field number
 */
public record FieldDefinition(
        String name, FieldType type, boolean repeated, boolean optional, boolean oneOf, int number) {}
