package com.evretor.api.proto.java;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read-only view shared by the BlockStreamInfo message and its builder. Only the timestamp fields
 * and the creation software version have has* methods. When unset, their getters return a default
 * instance, never null.
 */
public interface BlockStreamInfoOrBuilder extends MessageOrBuilder {

  /**
   * <pre>
   * The block number of the most recent block.
   * </pre>
   *
   * <code>uint64 block_number = 1;</code>
   *
   * @return The blockNumber.
   */
  long getBlockNumber();

  /**
   * <pre>
   * The consensus time of the block.
   * </pre>
   *
   * <code>.proto.Timestamp block_time = 2;</code>
   *
   * @return Whether the blockTime field is set.
   */
  boolean hasBlockTime();

  /**
   * <pre>
   * The consensus time of the block.
   * </pre>
   *
   * <code>.proto.Timestamp block_time = 2;</code>
   *
   * @return The blockTime.
   */
  Timestamp getBlockTime();

  /**
   * <pre>
   * The consensus time of the block.
   * </pre>
   *
   * <code>.proto.Timestamp block_time = 2;</code>
   */
  TimestampOrBuilder getBlockTimeOrBuilder();

  /**
   * <pre>
   * The trailing hashes of block output trees.
   * </pre>
   *
   * <code>bytes trailing_output_hashes = 3;</code>
   *
   * @return The trailingOutputHashes.
   */
  ByteString getTrailingOutputHashes();

  /**
   * <pre>
   * The trailing block hashes.
   * </pre>
   *
   * <code>bytes trailing_block_hashes = 4;</code>
   *
   * @return The trailingBlockHashes.
   */
  ByteString getTrailingBlockHashes();

  /**
   * <pre>
   * The root hash of the input tree.
   * </pre>
   *
   * <code>bytes input_tree_root_hash = 5;</code>
   *
   * @return The inputTreeRootHash.
   */
  ByteString getInputTreeRootHash();

  /**
   * <pre>
   * The hash of the state at the start of the block.
   * </pre>
   *
   * <code>bytes start_of_block_state_hash = 6;</code>
   *
   * @return The startOfBlockStateHash.
   */
  ByteString getStartOfBlockStateHash();

  /**
   * <pre>
   * Number of preceding "state changes" items.
   * </pre>
   *
   * <code>uint32 num_preceding_state_changes_items = 7;</code>
   *
   * @return The numPrecedingStateChangesItems.
   */
  int getNumPrecedingStateChangesItems();

  /**
   * <pre>
   * The rightmost nodes of the preceding state changes output items merkle tree.
   * </pre>
   *
   * <code>repeated bytes rightmost_preceding_state_changes_tree_hashes = 8;</code>
   *
   * @return A list containing the rightmostPrecedingStateChangesTreeHashes.
   */
  List<ByteString> getRightmostPrecedingStateChangesTreeHashesList();

  /**
   * <pre>
   * The rightmost nodes of the preceding state changes output items merkle tree.
   * </pre>
   *
   * <code>repeated bytes rightmost_preceding_state_changes_tree_hashes = 8;</code>
   *
   * @return The count of rightmostPrecedingStateChangesTreeHashes.
   */
  int getRightmostPrecedingStateChangesTreeHashesCount();

  /**
   * <pre>
   * The rightmost nodes of the preceding state changes output items merkle tree.
   * </pre>
   *
   * <code>repeated bytes rightmost_preceding_state_changes_tree_hashes = 8;</code>
   *
   * @param index The index of the element to return.
   * @return The rightmostPrecedingStateChangesTreeHashes at the given index.
   */
  ByteString getRightmostPrecedingStateChangesTreeHashes(int index);

  /**
   * <pre>
   * The consensus end time of the block.
   * </pre>
   *
   * <code>.proto.Timestamp block_end_time = 9;</code>
   *
   * @return Whether the blockEndTime field is set.
   */
  boolean hasBlockEndTime();

  /**
   * <pre>
   * The consensus end time of the block.
   * </pre>
   *
   * <code>.proto.Timestamp block_end_time = 9;</code>
   *
   * @return The blockEndTime.
   */
  Timestamp getBlockEndTime();

  /**
   * <pre>
   * The consensus end time of the block.
   * </pre>
   *
   * <code>.proto.Timestamp block_end_time = 9;</code>
   */
  TimestampOrBuilder getBlockEndTimeOrBuilder();

  /**
   * <pre>
   * Whether the post upgrade work is done
   * </pre>
   *
   * <code>bool post_upgrade_work_done = 10;</code>
   *
   * @return The postUpgradeWorkDone.
   */
  boolean getPostUpgradeWorkDone();

  /**
   * <pre>
   * The creation software version of the current block.
   * </pre>
   *
   * <code>.proto.SemanticVersion creation_software_version = 11;</code>
   *
   * @return Whether the creationSoftwareVersion field is set.
   */
  boolean hasCreationSoftwareVersion();

  /**
   * <pre>
   * The creation software version of the current block.
   * </pre>
   *
   * <code>.proto.SemanticVersion creation_software_version = 11;</code>
   *
   * @return The creationSoftwareVersion.
   */
  SemanticVersion getCreationSoftwareVersion();

  /**
   * <pre>
   * The creation software version of the current block.
   * </pre>
   *
   * <code>.proto.SemanticVersion creation_software_version = 11;</code>
   */
  SemanticVersionOrBuilder getCreationSoftwareVersionOrBuilder();

  /**
   * <pre>
   * The last consensus time when interval processing was triggered
   * </pre>
   *
   * <code>.proto.Timestamp last_interval_process_time = 12;</code>
   *
   * @return Whether the lastIntervalProcessTime field is set.
   */
  boolean hasLastIntervalProcessTime();

  /**
   * <pre>
   * The last consensus time when interval processing was triggered
   * </pre>
   *
   * <code>.proto.Timestamp last_interval_process_time = 12;</code>
   *
   * @return The lastIntervalProcessTime.
   */
  Timestamp getLastIntervalProcessTime();

  /**
   * <pre>
   * The last consensus time when interval processing was triggered
   * </pre>
   *
   * <code>.proto.Timestamp last_interval_process_time = 12;</code>
   */
  TimestampOrBuilder getLastIntervalProcessTimeOrBuilder();

  /**
   * <pre>
   * The last handle time
   * </pre>
   *
   * <code>.proto.Timestamp last_handle_time = 13;</code>
   *
   * @return Whether the lastHandleTime field is set.
   */
  boolean hasLastHandleTime();

  /**
   * <pre>
   * The last handle time
   * </pre>
   *
   * <code>.proto.Timestamp last_handle_time = 13;</code>
   *
   * @return The lastHandleTime.
   */
  Timestamp getLastHandleTime();

  /**
   * <pre>
   * The last handle time
   * </pre>
   *
   * <code>.proto.Timestamp last_handle_time = 13;</code>
   */
  TimestampOrBuilder getLastHandleTimeOrBuilder();

  /**
   * <pre>
   * The root hash of the consensus header merkle tree.
   * </pre>
   *
   * <code>bytes consensus_header_root_hash = 14;</code>
   *
   * @return The consensusHeaderRootHash.
   */
  ByteString getConsensusHeaderRootHash();

  /**
   * <pre>
   * The root hash of the output item merkle tree.
   * </pre>
   *
   * <code>bytes output_item_root_hash = 15;</code>
   *
   * @return The outputItemRootHash.
   */
  ByteString getOutputItemRootHash();

  /**
   * <pre>
   * The root hash of the trace data merkle tree.
   * </pre>
   *
   * <code>bytes trace_data_root_hash = 16;</code>
   *
   * @return The traceDataRootHash.
   */
  ByteString getTraceDataRootHash();

  /**
   * <pre>
   * The intermediate previous block root hashes
   * </pre>
   *
   * <code>repeated bytes intermediate_previous_block_root_hashes = 17;</code>
   *
   * @return A list containing the intermediatePreviousBlockRootHashes.
   */
  List<ByteString> getIntermediatePreviousBlockRootHashesList();

  /**
   * <pre>
   * The intermediate previous block root hashes
   * </pre>
   *
   * <code>repeated bytes intermediate_previous_block_root_hashes = 17;</code>
   *
   * @return The count of intermediatePreviousBlockRootHashes.
   */
  int getIntermediatePreviousBlockRootHashesCount();

  /**
   * <pre>
   * The intermediate previous block root hashes
   * </pre>
   *
   * <code>repeated bytes intermediate_previous_block_root_hashes = 17;</code>
   *
   * @param index The index of the element to return.
   * @return The intermediatePreviousBlockRootHashes at the given index.
   */
  ByteString getIntermediatePreviousBlockRootHashes(int index);

  /**
   * <pre>
   * The intermediate block roots leaf count
   * </pre>
   *
   * <code>uint64 intermediate_block_roots_leaf_count = 18;</code>
   *
   * @return The intermediateBlockRootsLeafCount.
   */
  long getIntermediateBlockRootsLeafCount();
}
