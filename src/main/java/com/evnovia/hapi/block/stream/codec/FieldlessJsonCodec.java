package com.evnovia.hapi.block.stream.codec;

import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.function.Supplier;

/**
 * JSON codec of a proof message that has no fields of its own: written as an empty object, and
 * read back as the message's DEFAULT.
 *
 * @param <T> the message type
 */
public final class FieldlessJsonCodec<T> implements JsonCodec<T> {
    private final Supplier<T> defaultInstance;

    /**
     * @param defaultInstance gives the message's DEFAULT, read only once the class is initialized
     */
    public FieldlessJsonCodec(final Supplier<T> defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    @NonNull
    @Override
    public T parse(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // The message has no fields of its own, so every key is unknown: ignored unless
            // strictMode is set.
            for (JSONParser.PairContext kvPair : root.pair()) {
                if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
            }
            return defaultInstance.get();
        } catch (Exception ex) {
            // Any failure, including a null root, is reported as ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull T data, String indent, boolean inline) {
        // No field is ever written, so the object is always empty.
        return (inline ? "" : indent) + "{}";
    }
}
