// Stands in for the pbj runtime library, which can't be had here; written from its callers.
package com.evnovia.pbj.runtime;

import com.evnovia.pbj.runtime.jsonparser.JSONParser;

/**
 * Reads and writes one message type as JSON, following the protobuf JSON mapping.
 *
 * @param <T> the message type
 */
public interface JsonCodec<T> {
    /**
     * Reads a message from a parsed JSON object.
     *
     * @param root the object
     * @param strictMode whether an unknown key is refused
     * @param maxDepth how deep messages may nest
     * @param maxSize the bound on a list
     * @return the message
     * @throws ParseException if the object is not such a message
     */
    T parse(JSONParser.ObjContext root, boolean strictMode, int maxDepth, int maxSize) throws ParseException;

    /**
     * Parses JSON text leniently with the default bounds.
     */
    default T parse(final String json) throws ParseException {
        return parse(JsonTools.parseJson(json), false, Codec.DEFAULT_MAX_DEPTH, Codec.DEFAULT_MAX_SIZE);
    }

    /**
     * Writes a message as a JSON object.
     *
     * @param item the message
     * @param indent the indent of the object's closing brace
     * @param inline whether the opening brace follows text already on the line (so is not indented)
     * @return the JSON text
     */
    String toJSON(T item, String indent, boolean inline);

    /**
     * Writes a message as a JSON object, not indented.
     */
    default String toJSON(final T item) {
        return toJSON(item, "", false);
    }
}
