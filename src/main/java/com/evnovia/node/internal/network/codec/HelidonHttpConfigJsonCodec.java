/*
 * Converts a HelidonHttpConfig record to and from JSON. parse goes through the pairs of an
 * already-parsed JSON object, maps eight camelCase keys onto nullable locals, and builds the
 * record with the eight-argument constructor, which takes no unknown-field list. toJSON makes one
 * line for each non-null field, in the same key order, and wraps the lines in braces. Neither
 * method keeps state between calls.
 */
package com.evnovia.node.internal.network.codec;

import com.evnovia.node.internal.network.HelidonHttpConfig;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class HelidonHttpConfigJsonCodec implements JsonCodec<HelidonHttpConfig> {

    @NonNull
    @Override
    public HelidonHttpConfig parse(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // The depth budget is checked before any pair is read, so a negative maxDepth fails even
        // for an empty object.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Keys missing from the JSON leave their wrapper fields null, as in DEFAULT.
            String temp_flow_control_block_timeout = null;
            Integer temp_initial_window_size = null;
            Integer temp_max_frame_size = null;
            Long temp_max_header_list_size = null;
            String temp_name = null;
            Boolean temp_ping = null;
            String temp_ping_timeout = null;
            Boolean temp_prior_knowledge = null;

            // Pairs are read in document order and each assignment replaces the earlier value. A
            // repeated key keeps its last value, e.g. "ping":true then "ping":false gives false.
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "flowControlBlockTimeout" -> temp_flow_control_block_timeout = JsonTools.parseString(kvPair.value());
                    case "initialWindowSize" -> temp_initial_window_size = JsonTools.parseInteger(kvPair.value());
                    case "maxFrameSize" -> temp_max_frame_size = JsonTools.parseInteger(kvPair.value());
                    // maxHeaderListSize is the only 64-bit field, so it alone goes through
                    // parseLong into a Long.
                    case "maxHeaderListSize" -> temp_max_header_list_size = JsonTools.parseLong(kvPair.value());
                    case "name" -> temp_name = JsonTools.parseString(kvPair.value());
                    case "ping" -> temp_ping = JsonTools.parseBoolean(kvPair.value());
                    case "pingTimeout" -> temp_ping_timeout = JsonTools.parseString(kvPair.value());
                    case "priorKnowledge" -> temp_prior_knowledge = JsonTools.parseBoolean(kvPair.value());
                    default -> {
                        // An unrecognized key is ignored unless strict mode is on; in that mode it
                        // ends the parse.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // The arguments follow the declared order of the locals; swapping two of the same
            // type, such as the two Integer sizes, would still compile but would store each value
            // in the wrong field.
            return new HelidonHttpConfig(temp_flow_control_block_timeout, temp_initial_window_size, temp_max_frame_size, temp_max_header_list_size, temp_name, temp_ping, temp_ping_timeout, temp_prior_knowledge);
        } catch (Exception ex) {
            // Every exception, even one that is already a ParseException, leaves wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull HelidonHttpConfig data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is set, the opening brace is written without an indent because the caller
        // has already positioned it; the closing brace below always gets the indent.
        sb.append(inline ? "{" + "\n" : indent + "{" + "\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // A wrapper field is left out only when null; a present 0, false or "" is written.
        // Int64Value is written as a string, Int32Value as a number.
        if (data.flowControlBlockTimeout() != null) {
            fieldLines.add(JsonTools.field("flowControlBlockTimeout", data.flowControlBlockTimeout()));
        }
        if (data.initialWindowSize() != null) {
            fieldLines.add(JsonTools.field("initialWindowSize", data.initialWindowSize().intValue()));
        }
        if (data.maxFrameSize() != null) {
            fieldLines.add(JsonTools.field("maxFrameSize", data.maxFrameSize().intValue()));
        }
        if (data.maxHeaderListSize() != null) {
            // longValue passes the 64-bit value on unboxed, so JsonTools chooses its long
            // overload.
            fieldLines.add(JsonTools.field("maxHeaderListSize", data.maxHeaderListSize().longValue()));
        }
        if (data.name() != null) {
            fieldLines.add(JsonTools.field("name", data.name()));
        }
        if (data.ping() != null) {
            fieldLines.add(JsonTools.field("ping", data.ping().booleanValue()));
        }
        if (data.pingTimeout() != null) {
            fieldLines.add(JsonTools.field("pingTimeout", data.pingTimeout()));
        }
        if (data.priorKnowledge() != null) {
            fieldLines.add(JsonTools.field("priorKnowledge", data.priorKnowledge().booleanValue()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Joining with a comma, a newline and the child indent puts a comma after every field
            // line except the last, each line starting at the child indent.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // If no field is set, only the braces are written, e.g. indent "" and inline false give
        // "{\n}".
        sb.append(indent + "}");
        return sb.toString();
    }

}
