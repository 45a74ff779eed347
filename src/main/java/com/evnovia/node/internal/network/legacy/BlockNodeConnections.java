/*
 * Builds, once, a protobuf file descriptor for four message types (BlockNodeConfig,
 * HelidonHttpConfig, HelidonGrpcConfig, BlockNodeConnectionInfo) and exposes it through static
 * fields. The static initializer runs in a fixed order: it checks the protobuf runtime version,
 * parses the embedded serialized descriptor against the wrappers file it depends on, then takes
 * each message descriptor by index and pairs it with a FieldAccessorTable of property names.
 * Nothing changes after class initialization, and the descriptor fields are package-visible.
 */
package com.evnovia.node.internal.network.legacy;

import com.google.protobuf.RuntimeVersion;

public final class BlockNodeConnections {
  /**
   * Only static members are used, so the private constructor keeps the class from being
   * instantiated.
   */
  private BlockNodeConnections() {}
  /**
   * The body is empty, so no extensions are added to the registry and the call has no effect.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast picks the lite overload, so both overloads behave the same; without it the call
    // would resolve back to this method and recurse until the stack overflows.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Each descriptor/table pair below is assigned exactly once in the static block, so it is only
   * usable once class initialization has finished.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_network_BlockNodeConfig_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_network_BlockNodeConfig_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_network_HelidonHttpConfig_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_network_HelidonHttpConfig_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_network_HelidonGrpcConfig_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_network_HelidonGrpcConfig_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_network_BlockNodeConnectionInfo_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_network_BlockNodeConnectionInfo_fieldAccessorTable;

  /**
   * The descriptor is built in the static initializer, so any caller that can reach this method
   * gets it after it is assigned.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Class initialization fails here if the protobuf runtime on the classpath cannot support the
    // stated gencode version 4.31.1, so the descriptor is never built against a runtime that
    // cannot support it.
    RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 31,
        /* patch= */ 1,
        /* suffix= */ "",
        BlockNodeConnections.class.getName());
    // The pieces are concatenated into one serialized descriptor, and the escapes stand for raw
    // bytes, so any edit must keep them byte-exact or parsing below fails.
    java.lang.String[] descriptorData = {
      "\n$network/block_node_connections.proto\022\030com.evn" +
      "ovia.hapi.network\032\036google/protobuf/wrapper" +
      "s.proto\"\326\002\n\017BlockNodeConfig\022\017\n\007address\030\001 " +
      "\001(\t\022\014\n\004port\030\002 \001(\005\022\020\n\010priority\030\003 \001(\005\022?\n\031me" +
      "ssageSizeSoftLimitBytes\030\004 \001(\0132\034.google.p" +
      "rotobuf.UInt64Value\022?\n\031messageSizeHardLi" +
      "mitBytes\030\005 \001(\0132\034.google.protobuf.UInt64Va" +
      "lue\022G\n\022client_http_config\030\006 \001(\0132+.com.ev" +
      "novia.hapi.network.HelidonHttpConfig\022G\n\022c" +
      "lient_grpc_config\030\007 \001(\0132+.com.evnovia.hap" +
      "i.network.HelidonGrpcConfig\"\276\003\n\021HelidonH" +
      "ttpConfig\022@\n\032flow_control_block_timeout\030\001" +
      " \001(\0132\034.google.protobuf.StringValue\0228\n\023in" +
      "itial_window_size\030\002 \001(\0132\033.google.protobu" +
      "f.Int32Value\0223\n\016max_frame_size\030\003 \001(\0132\033.go" +
      "ogle.protobuf.Int32Value\0229\n\024max_header_li" +
      "st_size\030\004 \001(\0132\033.google.protobuf.Int64Val" +
      "ue\022*\n\004name\030\005 \001(\0132\034.google.protobuf.Strin" +
      "gValue\022(\n\004ping\030\006 \001(\0132\032.google.protobuf.B" +
      "oolValue\0222\n\014ping_timeout\030\007 \001(\0132\034.google." +
      "protobuf.StringValue\0223\n\017prior_knowledge\030\010" +
      " \001(\0132\032.google.protobuf.BoolValue\"\241\002\n\021Hel" +
      "idonGrpcConfig\022;\n\027abort_poll_time_expire" +
      "d\030\001 \001(\0132\032.google.protobuf.BoolValue\0226\n\020h" +
      "eartbeat_period\030\002 \001(\0132\034.google.protobuf.S" +
      "tringValue\0225\n\020init_buffer_size\030\003 \001(\0132\033.g" +
      "oogle.protobuf.Int32Value\022*\n\004name\030\004 \001(\0132" +
      "\034.google.protobuf.StringValue\0224\n\016poll_wa" +
      "it_time\030\005 \001(\0132\034.google.protobuf.StringVal" +
      "ue\"S\n\027BlockNodeConnectionInfo\0228\n\005nodes\030\001" +
      " \003(\0132).com.evnovia.hapi.network.BlockNodeC" +
      "onfigB,\n(com.evnovia.node.internal.network" +
      ".legacyP\001b\006proto3"
    };
    // Parsing links the data against the listed dependency; if a type the data refers to cannot be
    // found there, building the descriptor fails.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.google.protobuf.WrappersProto.getDescriptor(),
        });
    // Indices 0 to 3 follow the order in which the messages are declared in the serialized data,
    // so reordering those messages would mismatch every pair below.
    internal_static_com_evnovia_hapi_network_BlockNodeConfig_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names are in field-number order, and each one is resolved to matching accessors, so
    // "Address" needs getAddress as declared in BlockNodeConfigOrBuilder.
    internal_static_com_evnovia_hapi_network_BlockNodeConfig_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_network_BlockNodeConfig_descriptor,
        new java.lang.String[] { "Address", "Port", "Priority", "MessageSizeSoftLimitBytes", "MessageSizeHardLimitBytes", "ClientHttpConfig", "ClientGrpcConfig", });
    internal_static_com_evnovia_hapi_network_HelidonHttpConfig_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_com_evnovia_hapi_network_HelidonHttpConfig_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_network_HelidonHttpConfig_descriptor,
        new java.lang.String[] { "FlowControlBlockTimeout", "InitialWindowSize", "MaxFrameSize", "MaxHeaderListSize", "Name", "Ping", "PingTimeout", "PriorKnowledge", });
    internal_static_com_evnovia_hapi_network_HelidonGrpcConfig_descriptor =
      getDescriptor().getMessageTypes().get(2);
    internal_static_com_evnovia_hapi_network_HelidonGrpcConfig_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_network_HelidonGrpcConfig_descriptor,
        new java.lang.String[] { "AbortPollTimeExpired", "HeartbeatPeriod", "InitBufferSize", "Name", "PollWaitTime", });
    internal_static_com_evnovia_hapi_network_BlockNodeConnectionInfo_descriptor =
      getDescriptor().getMessageTypes().get(3);
    internal_static_com_evnovia_hapi_network_BlockNodeConnectionInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_network_BlockNodeConnectionInfo_descriptor,
        new java.lang.String[] { "Nodes", });
    // Resolution of features is frozen only after all four tables exist.
    descriptor.resolveAllFeaturesImmutable();
    // The returned value is discarded; the call only makes sure the wrappers descriptor class has
    // been initialized.
    com.google.protobuf.WrappersProto.getDescriptor();
  }
}
