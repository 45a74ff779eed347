// Stands in for the pbj runtime library, which can't be had here; written from its callers.
package com.evnovia.pbj.runtime.io.stream;

import java.nio.BufferUnderflowException;

/**
 * Thrown when a read goes past the end of the input.
 */
public class EOFException extends BufferUnderflowException {}
