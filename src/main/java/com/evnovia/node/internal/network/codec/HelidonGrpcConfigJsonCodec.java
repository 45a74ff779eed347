/*
 * Converts a HelidonGrpcConfig record to and from JSON. parse walks the pairs of an already-parsed
 * JSON object, puts each known camelCase key into its own nullable local, and builds the record
 * with the five-argument constructor. toJSON works the other way: it makes one line for each
 * non-null field and joins those lines inside braces. The two methods share no state.
 */
package com.evnovia.node.internal.network.codec;

import com.evnovia.node.internal.network.HelidonGrpcConfig;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class HelidonGrpcConfigJsonCodec implements JsonCodec<HelidonGrpcConfig> {

    @NonNull
    @Override
    public HelidonGrpcConfig parse(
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
            Boolean temp_abort_poll_time_expired = null;
            String temp_heartbeat_period = null;
            Integer temp_init_buffer_size = null;
            String temp_name = null;
            String temp_poll_wait_time = null;

            // Pairs are taken in document order and each assignment overwrites the last. A key
            // given twice keeps its final value, e.g. "name":"a" followed by "name":"b" yields
            // "b".
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "abortPollTimeExpired" -> temp_abort_poll_time_expired = JsonTools.parseBoolean(kvPair.value());
                    case "heartbeatPeriod" -> temp_heartbeat_period = JsonTools.parseString(kvPair.value());
                    case "initBufferSize" -> temp_init_buffer_size = JsonTools.parseInteger(kvPair.value());
                    case "name" -> temp_name = JsonTools.parseString(kvPair.value());
                    case "pollWaitTime" -> temp_poll_wait_time = JsonTools.parseString(kvPair.value());
                    default -> {
                        // Outside strict mode an unrecognized key is dropped with no trace; in
                        // strict mode it aborts the whole parse.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new HelidonGrpcConfig(temp_abort_poll_time_expired, temp_heartbeat_period, temp_init_buffer_size, temp_name, temp_poll_wait_time);
        } catch (Exception ex) {
            // Every failure is wrapped in a new ParseException, including one that was already a
            // ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull HelidonGrpcConfig data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline set, the opening brace gets no indent because the caller has already placed
        // it on its line; the closing brace below is always indented.
        sb.append(inline ? "{" + "\n" : indent + "{" + "\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // A wrapper field is left out only when null; a present 0, false or "" is written.
        // Int64Value is written as a string, Int32Value as a number.
        if (data.abortPollTimeExpired() != null) {
            fieldLines.add(JsonTools.field("abortPollTimeExpired", data.abortPollTimeExpired().booleanValue()));
        }
        if (data.heartbeatPeriod() != null) {
            fieldLines.add(JsonTools.field("heartbeatPeriod", data.heartbeatPeriod()));
        }
        if (data.initBufferSize() != null) {
            fieldLines.add(JsonTools.field("initBufferSize", data.initBufferSize().intValue()));
        }
        if (data.name() != null) {
            fieldLines.add(JsonTools.field("name", data.name()));
        }
        if (data.pollWaitTime() != null) {
            fieldLines.add(JsonTools.field("pollWaitTime", data.pollWaitTime()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // The separator puts a comma after every field line but the last, and starts each
            // following line at the child indent.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // With no field set only the braces are written, e.g. indent "  " and inline false give "
        // {\n  }".
        sb.append(indent + "}");
        return sb.toString();
    }

}
