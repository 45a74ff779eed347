/*
 * Converts ExtraFeeReference to and from JSON. parse walks the key/value pairs of an
 * already-parsed JSON object and rebuilds the record from its one name key, and toJSON writes the
 * name only when it is not the ordinal-0 extra. Both methods use the same default, so DEFAULT
 * writes as {} and parses back equal. Parsed records never hold unknown fields: extra keys are
 * refused in strict mode and dropped otherwise.
 */
package org.selvenix.hapi.support.fees.codec;

import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.selvenix.hapi.support.fees.Extra;
import org.selvenix.hapi.support.fees.ExtraFeeReference;

public final class ExtraFeeReferenceJsonCodec implements JsonCodec<ExtraFeeReference> {

    @NonNull
    @Override
    public ExtraFeeReference parse(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // This message nests no other message, so maxDepth is checked here but never decremented
        // or passed on.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // A missing key keeps this default, which matches DEFAULT.
            Extra temp_name = Extra.fromProtobufOrdinal(0);

            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "name" -> {
                        // The value must be a JSON string naming an Extra; anything thrown while
                        // reading it is rethrown below as a ParseException.
                        temp_name = Extra.fromString(kvPair.value().STRING().getText());
                    }
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new ExtraFeeReference(temp_name);
        } catch (Exception ex) {
            // Exceptions that are already ParseException pass through unchanged, and every other
            // exception is wrapped, so callers see one checked type.
            if (ex instanceof ParseException parseException) throw parseException;
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull ExtraFeeReference data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline set, the opening brace follows the caller's text with no indent. The closing
        // brace always uses indent, so nested output lines up with its parent.
        sb.append(inline ? "{" + "\n" : indent + "{" + "\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // The name is left out at ordinal 0, so DEFAULT is written as an empty object.
        if (data.name() != Extra.fromProtobufOrdinal(0)) {
            fieldLines.add(JsonTools.field("name", data.name().protoName()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Joining with a comma, a newline and the child indent puts one field on each line
            // with no trailing comma.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }

}
