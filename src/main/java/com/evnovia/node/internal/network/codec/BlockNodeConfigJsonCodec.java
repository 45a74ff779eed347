/*
 * Converts BlockNodeConfig to and from JSON. parse walks the key/value pairs of an already parsed
 * JSON object, fills local variables and builds the record once at the end. toJSON writes only the
 * fields that differ from their empty or absent state. The two nested client configs are handed to
 * the HelidonHttpConfig and HelidonGrpcConfig JSON codecs in both directions, and parsing gives
 * them one less level of allowed depth.
 */
package com.evnovia.node.internal.network.codec;

import com.evnovia.node.internal.network.BlockNodeConfig;
import com.evnovia.node.internal.network.HelidonGrpcConfig;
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

public final class BlockNodeConfigJsonCodec implements JsonCodec<BlockNodeConfig> {

    @NonNull
    @Override
    public BlockNodeConfig parse(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // This throw sits outside the try, so it reaches the caller unwrapped. Each nested object
        // is parsed with maxDepth - 1, so a call with maxDepth 0 still reads this object. It fails
        // once clientHttpConfig or clientGrpcConfig is present, because the nested call then sees
        // -1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Keys missing from the JSON keep these defaults, which match DEFAULT.
            String temp_address = "";
            int temp_port = 0;
            int temp_priority = 0;
            Long temp_message_size_soft_limit_bytes = null;
            Long temp_message_size_hard_limit_bytes = null;
            HelidonHttpConfig temp_client_http_config = null;
            HelidonGrpcConfig temp_client_grpc_config = null;

            // A key that appears more than once is parsed each time and the last value wins; key
            // order does not matter.
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "address" -> temp_address = JsonTools.parseString(kvPair.value());
                    case "port" -> temp_port = JsonTools.parseInteger(kvPair.value());
                    case "priority" -> temp_priority = JsonTools.parseInteger(kvPair.value());
                    case "messageSizeSoftLimitBytes" -> temp_message_size_soft_limit_bytes = JsonTools.parseLong(kvPair.value());
                    case "messageSizeHardLimitBytes" -> temp_message_size_hard_limit_bytes = JsonTools.parseLong(kvPair.value());
                    case "clientHttpConfig" -> temp_client_http_config = HelidonHttpConfig.JSON.parse(
                            kvPair.value().obj(), strictMode, maxDepth - 1, maxSize);
                    case "clientGrpcConfig" -> temp_client_grpc_config = HelidonGrpcConfig.JSON.parse(
                            kvPair.value().obj(), strictMode, maxDepth - 1, maxSize);
                    default -> {
                        // Outside strict mode an unknown key is skipped, and nothing of it is kept
                        // in the resulting record.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new BlockNodeConfig(temp_address, temp_port, temp_priority, temp_message_size_soft_limit_bytes,
                    temp_message_size_hard_limit_bytes, temp_client_http_config, temp_client_grpc_config);
        } catch (Exception ex) {
            // Every exception from the loop or the constructor, even a ParseException from a
            // nested codec, comes out wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull BlockNodeConfig data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline true the opening brace is written without indent, but the closing brace
        // always gets indent.
        sb.append(inline ? "{" + "\n" : indent + "{" + "\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // The plain fields are left out at their defaults; the size limits and the client configs
        // only when null, so a present limit of 0 is written.
        if (!data.address().isEmpty()) {
            fieldLines.add(JsonTools.field("address", data.address()));
        }
        if (data.port() != 0) {
            fieldLines.add(JsonTools.field("port", data.port()));
        }
        if (data.priority() != 0) {
            fieldLines.add(JsonTools.field("priority", data.priority()));
        }
        if (data.messageSizeSoftLimitBytes() != null) {
            fieldLines.add(JsonTools.field("messageSizeSoftLimitBytes", data.messageSizeSoftLimitBytes().longValue()));
        }
        if (data.messageSizeHardLimitBytes() != null) {
            fieldLines.add(JsonTools.field("messageSizeHardLimitBytes", data.messageSizeHardLimitBytes().longValue()));
        }
        if (data.clientHttpConfig() != null) {
            // Nested configs are rendered with childIndent, so their own fields sit one level
            // deeper.
            fieldLines.add(JsonTools.field(childIndent, "clientHttpConfig", HelidonHttpConfig.JSON, data.clientHttpConfig()));
        }
        if (data.clientGrpcConfig() != null) {
            fieldLines.add(JsonTools.field(childIndent, "clientGrpcConfig", HelidonGrpcConfig.JSON, data.clientGrpcConfig()));
        }
        // Field lines are joined by a comma, a newline and childIndent. For indent "" with port
        // and priority set, the output is "{", then two spaces plus the port line and a comma,
        // then two spaces plus the priority line, then "}" on its own line. With no field set,
        // only the two braces on separate lines are written.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }

}
