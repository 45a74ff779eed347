package com.evnovia.node.internal.network.legacy;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read-only view shared by the BlockNodeConfig message and its builder, so code can read either
 * one without copying. The port and priority fields have no presence. When they are unset they
 * read as 0, which looks the same as an explicit 0.
 */
public interface BlockNodeConfigOrBuilder extends MessageOrBuilder {

  /**
   * <pre>
   * Address of the node
   * </pre>
   *
   * <code>string address = 1;</code>
   * @return The address.
   */
  java.lang.String getAddress();

  /**
   * <pre>
   * Address of the node
   * </pre>
   *
   * <code>string address = 1;</code>
   * @return The bytes for address.
   */
  com.google.protobuf.ByteString
      getAddressBytes();

  /**
   * <pre>
   * Port number for the node.
   * </pre>
   *
   * <code>int32 port = 2;</code>
   * @return The port.
   */
  int getPort();

  /**
   * <pre>
   * Priority of the node in relation to other nodes.
   * </pre>
   *
   * <code>int32 priority = 3;</code>
   * @return The priority.
   */
  int getPriority();

  /**
   * <pre>
   * Soft limit for message size in bytes
   * </pre>
   *
   * <code>.google.protobuf.UInt64Value messageSizeSoftLimitBytes = 4;</code>
   * @return Whether the messageSizeSoftLimitBytes field is set.
   */
  boolean hasMessageSizeSoftLimitBytes();
  /**
   * <pre>
   * Soft limit for message size in bytes
   * </pre>
   *
   * <code>.google.protobuf.UInt64Value messageSizeSoftLimitBytes = 4;</code>
   * @return The messageSizeSoftLimitBytes.
   */
  com.google.protobuf.UInt64Value getMessageSizeSoftLimitBytes();
  /**
   * <pre>
   * Soft limit for message size in bytes
   * </pre>
   *
   * <code>.google.protobuf.UInt64Value messageSizeSoftLimitBytes = 4;</code>
   */
  com.google.protobuf.UInt64ValueOrBuilder getMessageSizeSoftLimitBytesOrBuilder();

  /**
   * <pre>
   * Hard limit for message size in bytes
   * </pre>
   *
   * <code>.google.protobuf.UInt64Value messageSizeHardLimitBytes = 5;</code>
   * @return Whether the messageSizeHardLimitBytes field is set.
   */
  boolean hasMessageSizeHardLimitBytes();
  /**
   * <pre>
   * Hard limit for message size in bytes
   * </pre>
   *
   * <code>.google.protobuf.UInt64Value messageSizeHardLimitBytes = 5;</code>
   * @return The messageSizeHardLimitBytes.
   */
  com.google.protobuf.UInt64Value getMessageSizeHardLimitBytes();
  /**
   * <pre>
   * Hard limit for message size in bytes
   * </pre>
   *
   * <code>.google.protobuf.UInt64Value messageSizeHardLimitBytes = 5;</code>
   */
  com.google.protobuf.UInt64ValueOrBuilder getMessageSizeHardLimitBytesOrBuilder();

  /**
   * <pre>
   * A Helidon Client HTTP configuration for the client
   * </pre>
   *
   * <code>.com.evnovia.hapi.network.HelidonHttpConfig client_http_config = 6;</code>
   * @return Whether the clientHttpConfig field is set.
   */
  boolean hasClientHttpConfig();
  /**
   * <pre>
   * A Helidon Client HTTP configuration for the client
   * </pre>
   *
   * <code>.com.evnovia.hapi.network.HelidonHttpConfig client_http_config = 6;</code>
   * @return The clientHttpConfig.
   */
  com.evnovia.node.internal.network.legacy.HelidonHttpConfig getClientHttpConfig();
  /**
   * <pre>
   * A Helidon Client HTTP configuration for the client
   * </pre>
   *
   * <code>.com.evnovia.hapi.network.HelidonHttpConfig client_http_config = 6;</code>
   */
  com.evnovia.node.internal.network.legacy.HelidonHttpConfigOrBuilder getClientHttpConfigOrBuilder();

  /**
   * <pre>
   * A Helidon Client gRPC configuration for the client
   * </pre>
   *
   * <code>.com.evnovia.hapi.network.HelidonGrpcConfig client_grpc_config = 7;</code>
   * @return Whether the clientGrpcConfig field is set.
   */
  boolean hasClientGrpcConfig();
  /**
   * <pre>
   * A Helidon Client gRPC configuration for the client
   * </pre>
   *
   * <code>.com.evnovia.hapi.network.HelidonGrpcConfig client_grpc_config = 7;</code>
   * @return The clientGrpcConfig.
   */
  com.evnovia.node.internal.network.legacy.HelidonGrpcConfig getClientGrpcConfig();
  /**
   * <pre>
   * A Helidon Client gRPC configuration for the client
   * </pre>
   *
   * <code>.com.evnovia.hapi.network.HelidonGrpcConfig client_grpc_config = 7;</code>
   */
  com.evnovia.node.internal.network.legacy.HelidonGrpcConfigOrBuilder getClientGrpcConfigOrBuilder();
}
