// Stands in for the pbj runtime library, which can't be had here; written from its callers.
package com.evnovia.pbj.runtime;

/**
 * Marker for the classes that hold the field definitions of one message.
 */
public interface Schema {}
