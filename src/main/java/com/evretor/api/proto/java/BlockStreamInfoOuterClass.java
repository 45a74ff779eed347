/*
 * Builds, once, the protobuf file descriptor for the single message BlockStreamInfo, which depends
 * on the Timestamp and basic-types descriptors. Two static blocks run in the order they appear, so
 * the runtime version check happens before any descriptor work. The second block parses the
 * serialized data, takes the message descriptor at index 0 and pairs it with a FieldAccessorTable
 * listing its 18 property names.
 */
package com.evretor.api.proto.java;

import com.google.protobuf.Descriptors;
import com.google.protobuf.RuntimeVersion;

public final class BlockStreamInfoOuterClass {

  static final com.google.protobuf.Descriptors.Descriptor
      internal_static_com_evnovia_hapi_node_state_blockstream_BlockStreamInfo_descriptor;
  static final
  com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_node_state_blockstream_BlockStreamInfo_fieldAccessorTable;
  /**
   * Stays null until the second static block assigns it.
   */
  private static Descriptors.FileDescriptor
      descriptor;

  static {
    RuntimeVersion.
        validateProtobufGencodeVersion(
            RuntimeVersion.RuntimeDomain.PUBLIC,
            /* major= */ 4,
            /* minor= */ 31,
            /* patch= */ 1,
            /* suffix= */ "",
            BlockStreamInfoOuterClass.class.getName());
  }

  static {
    // The escapes stand for raw bytes of one serialized descriptor, so edits must keep the
    // concatenated string byte-exact.
    String[] descriptorData = {
        "\n2services/state/blockstream/block_strea"
            + "m_info.proto\022\'com.evnovia.hapi.node.state"
            + ".blockstream\032\030services/timestamp.proto\032"
            + "\032services/basic_types.proto\"\325\005\n\017BlockSt"
            + "reamInfo\022\024\n\014block_number\030\001 \001(\004\022$\n\nblock"
            + "_time\030\002 \001(\0132\020.proto.Timestamp\022\036\n\026trailin"
            + "g_output_hashes\030\003 \001(\014\022\035\n\025trailing_block_"
            + "hashes\030\004 \001(\014\022\034\n\024input_tree_root_hash\030\005 \001("
            + "\014\022!\n\031start_of_block_state_hash\030\006 \001(\014\022)\n!n"
            + "um_preceding_state_changes_items\030\007 \001(\r\0225"
            + "\n-rightmost_preceding_state_changes_tree"
            + "_hashes\030\010 \003(\014\022(\n\016block_end_time\030\t \001(\0132\020."
            + "proto.Timestamp\022\036\n\026post_upgrade_work_done"
            + "\030\n \001(\b\0229\n\031creation_software_version\030\013 \001("
            + "\0132\026.proto.SemanticVersion\0224\n\032last_interv"
            + "al_process_time\030\014 \001(\0132\020.proto.Timestamp\022"
            + "*\n\020last_handle_time\030\r \001(\0132\020.proto.Timest"
            + "amp\022\"\n\032consensus_header_root_hash\030\016 \001(\014\022"
            + "\035\n\025output_item_root_hash\030\017 \001(\014\022\034\n\024trace_d"
            + "ata_root_hash\030\020 \001(\014\022/\n\'intermediate_previ"
            + "ous_block_root_hashes\030\021 \003(\014\022+\n#intermedi"
            + "ate_block_roots_leaf_count\030\022 \001(\004B\036\n\032com"
            + ".evretor.api.proto.javaP\001b\006proto"
            + "3"
    };
    // The dependency array lists TimestampOuterClass and BasicTypes, and each referenced type must
    // be found among them for linking to succeed.
    descriptor = Descriptors.FileDescriptor
        .internalBuildGeneratedFileFrom(descriptorData,
            new Descriptors.FileDescriptor[]{
                TimestampOuterClass.getDescriptor(),
                BasicTypes.getDescriptor(),
            });
    // getDescriptor() returns the field assigned just above, so moving this line above that
    // assignment would read null and throw.
    internal_static_com_evnovia_hapi_node_state_blockstream_BlockStreamInfo_descriptor =
        getDescriptor().getMessageTypes().get(0);
    // There are 18 names, in field-number order, each matched to accessors, so
    // "IntermediateBlockRootsLeafCount" pairs with getIntermediateBlockRootsLeafCount in
    // BlockStreamInfoOrBuilder.
    internal_static_com_evnovia_hapi_node_state_blockstream_BlockStreamInfo_fieldAccessorTable = new
        com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_state_blockstream_BlockStreamInfo_descriptor,
        new String[]{"BlockNumber", "BlockTime", "TrailingOutputHashes",
            "TrailingBlockHashes", "InputTreeRootHash", "StartOfBlockStateHash",
            "NumPrecedingStateChangesItems",
            "RightmostPrecedingStateChangesTreeHashes", "BlockEndTime",
            "PostUpgradeWorkDone", "CreationSoftwareVersion",
            "LastIntervalProcessTime", "LastHandleTime", "ConsensusHeaderRootHash",
            "OutputItemRootHash", "TraceDataRootHash",
            "IntermediatePreviousBlockRootHashes",
            "IntermediateBlockRootsLeafCount",});
    descriptor.resolveAllFeaturesImmutable();
    // These results are discarded; the calls only make sure both dependency classes have been
    // initialized.
    TimestampOuterClass.getDescriptor();
    BasicTypes.getDescriptor();
  }

  private BlockStreamInfoOuterClass() {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * The cast selects the lite overload, whose body is empty, so neither overload adds extensions;
   * without the cast this would call itself forever.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  /**
   * The descriptor is only available after the static initializers have run.
   */
  public static Descriptors.FileDescriptor
  getDescriptor() {
    return descriptor;
  }
}
