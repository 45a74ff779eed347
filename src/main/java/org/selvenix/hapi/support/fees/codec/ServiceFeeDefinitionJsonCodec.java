/*
 * Converts ServiceFeeDefinition records to and from JSON. parse walks the key/value pairs of an
 * already parsed JSON object and fills four locals that start at the protobuf defaults, then
 * builds the record from them. toJSON writes only the fields that differ from those defaults, one
 * per line, indented two spaces deeper than the braces. Nested extras go through
 * ExtraFeeReference.JSON in both directions, with the depth budget lowered by one on the way down.
 */
package org.selvenix.hapi.support.fees.codec;

import com.evnovia.hapi.node.base.EvnoviaFunctionality;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.selvenix.hapi.support.fees.ExtraFeeReference;
import org.selvenix.hapi.support.fees.ServiceFeeDefinition;

public final class ServiceFeeDefinitionJsonCodec implements JsonCodec<ServiceFeeDefinition> {

    @NonNull
    @Override
    public ServiceFeeDefinition parse(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // The depth check sits outside the try, so this error reaches the caller as is rather than
        // being wrapped; each nested level gets maxDepth - 1, so parsing fails once the budget
        // drops below zero.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            EvnoviaFunctionality temp_name = EvnoviaFunctionality.fromProtobufOrdinal(0);
            long temp_base_fee = 0L;
            List<ExtraFeeReference> temp_extras = Collections.emptyList();
            boolean temp_free = false;

            // A key that is absent keeps its default, and a key that repeats is handled again, so
            // its last value wins.
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "name" -> {
                        temp_name = EvnoviaFunctionality.fromString(kvPair.value().STRING().getText());
                    }
                    case "baseFee" -> temp_base_fee = JsonTools.parseLong(kvPair.value());
                    // checkSize is given the raw array elements and maxSize before any element is
                    // parsed, and each element is then parsed as an ExtraFeeReference one level
                    // deeper.
                    case "extras" -> temp_extras = JsonTools.parseObjArray(
                            JsonTools.checkSize("extras",kvPair.value().arr().value(), maxSize),
                            ExtraFeeReference.JSON,
                            maxDepth - 1,
                            maxSize);
                    case "free" -> temp_free = JsonTools.parseBoolean(kvPair.value());
                    default -> {
                        // In lenient mode an unrecognised key is skipped; in strict mode the key
                        // text goes into the exception.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new ServiceFeeDefinition(temp_name, temp_base_fee, temp_extras, temp_free);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull ServiceFeeDefinition data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline set the opening brace gets no indent, while the closing brace below always
        // does.
        sb.append(inline ? "{" + "\n" : indent + "{" + "\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Fields equal to their defaults are left out, so DEFAULT with an empty indent and inline
        // false comes out as "{", a newline, then "}".
        if (data.name() != EvnoviaFunctionality.fromProtobufOrdinal(0)) {
            fieldLines.add(JsonTools.field("name", data.name().protoName()));
        }
        if (data.baseFee() != 0L) {
            fieldLines.add(JsonTools.field("baseFee", data.baseFee()));
        }
        if (!data.extras().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "extras", ExtraFeeReference.JSON, data.extras()));
        }
        if (data.free()) {
            fieldLines.add(JsonTools.field("free", data.free()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Joining with a comma, a newline and the child indent puts each field on its own
            // line, with no comma after the last.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }

}
