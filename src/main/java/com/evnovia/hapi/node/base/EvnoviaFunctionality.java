package com.evnovia.hapi.node.base;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

/**
 * A functionality of the network, the kind of transaction or query a fee is defined for.
 */
public enum EvnoviaFunctionality implements EnumWithProtoMetadata {
    /** No functionality; the default. */
    NONE(0,"NONE"),
    /** Transfer of crypto currency or tokens between accounts. */
    CRYPTO_TRANSFER(1,"CRYPTO_TRANSFER"),
    /** Call of a smart contract function. */
    CONTRACT_CALL(2,"CONTRACT_CALL"),
    /** Creation of a consensus topic. */
    CONSENSUS_CREATE_TOPIC(3,"CONSENSUS_CREATE_TOPIC"),
    /** Submission of a message to a consensus topic. */
    CONSENSUS_SUBMIT_MESSAGE(4,"CONSENSUS_SUBMIT_MESSAGE"),
    /** Creation of a token. */
    TOKEN_CREATE(5,"TOKEN_CREATE"),
    /** Minting of a token. */
    TOKEN_MINT(6,"TOKEN_MINT"),
    /** Creation of a scheduled transaction. */
    SCHEDULE_CREATE(7,"SCHEDULE_CREATE");
    /**
     * This is the protobuf number. Here it equals ordinal(), but lookups go through it.
     */
    private final int protoOrdinal;
    /**
     * For every constant this equals name(), which is what lets fromString invert protoName.
     */
    private final String protoName;
    EvnoviaFunctionality(final int protoOrdinal, String protoName) {
        this.protoOrdinal = protoOrdinal;
        this.protoName = protoName;
    }
    @Override
    public int protoOrdinal() { return protoOrdinal; }
    @Override
    public String protoName() { return protoName; }
    /**
     * This is the inverse of protoOrdinal. Any other value, negative or above 7, throws.
     */
    public static EvnoviaFunctionality fromProtobufOrdinal(int ordinal) {
        return switch(ordinal){
            case 0 -> NONE;
            case 1 -> CRYPTO_TRANSFER;
            case 2 -> CONTRACT_CALL;
            case 3 -> CONSENSUS_CREATE_TOPIC;
            case 4 -> CONSENSUS_SUBMIT_MESSAGE;
            case 5 -> TOKEN_CREATE;
            case 6 -> TOKEN_MINT;
            case 7 -> SCHEDULE_CREATE;
            default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
        };
    }
    /**
     * This is an exact, case-sensitive match on protoName. A null name throws
     * NullPointerException.
     */
    public static EvnoviaFunctionality fromString(String name) {
        return switch(name) {
            case "NONE" -> NONE;
            case "CRYPTO_TRANSFER" -> CRYPTO_TRANSFER;
            case "CONTRACT_CALL" -> CONTRACT_CALL;
            case "CONSENSUS_CREATE_TOPIC" -> CONSENSUS_CREATE_TOPIC;
            case "CONSENSUS_SUBMIT_MESSAGE" -> CONSENSUS_SUBMIT_MESSAGE;
            case "TOKEN_CREATE" -> TOKEN_CREATE;
            case "TOKEN_MINT" -> TOKEN_MINT;
            case "SCHEDULE_CREATE" -> SCHEDULE_CREATE;
            default -> throw new IllegalArgumentException("Unknown functionality " + name);
        };
    }
}
