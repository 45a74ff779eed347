package org.selvenix.hapi.support.fees;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

/**
 * Extra fee that needs to be charged.
 */
public enum Extra implements EnumWithProtoMetadata {
    /** Fee for the number of signatures. */
    SIGNATURES(0,"SIGNATURES"),
    /** Fee for the transfer or storage of bytes. */
    BYTES(1,"BYTES"),
    /** Fee for the number of keys. */
    KEYS(2,"KEYS"),
    /** Fee for the number of token types. */
    TOKEN_TYPES(3,"TOKEN_TYPES"),
    /** Fee for the number of nft serials. */
    NFT_SERIALS(4,"NFT_SERIALS"),
    /** Fee for the number of accounts. */
    ACCOUNTS(5,"ACCOUNTS"),
    /** Fee for the number of fungible tokens. */
    FUNGIBLE_TOKENS(6,"FUNGIBLE_TOKENS"),
    /** Fee for the number of non fungible tokens. */
    NON_FUNGIBLE_TOKENS(7,"NON_FUNGIBLE_TOKENS"),
    /** Fee for the number of created auto associations. */
    CREATED_AUTO_ASSOCIATIONS(10,"CREATED_AUTO_ASSOCIATIONS"),
    /** Fee for the number of created accounts. */
    CREATED_ACCOUNTS(11,"CREATED_ACCOUNTS"),
    /** Fee for the number of custom fees. */
    CUSTOM_FEE(12,"CUSTOM_FEE"),
    /** Fee for the amount of gas charged when executing a smart contract transaction. */
    GAS(13,"GAS"),
    /** Fee for the number of allowances added/modified by the transaction. */
    ALLOWANCES(14,"ALLOWANCES"),
    /** Fee for the number of pending AirDrops created in the transaction. */
    AIRDROPS(15,"AIRDROPS"),
    /** Fee for the number of hook updates. */
    HOOK_UPDATES(16,"HOOK_UPDATES"),
    /** The fungible base fee amount for cryptoTransfer. */
    CRYPTO_TRANSFER_BASE_FUNGIBLE(17,"CRYPTO_TRANSFER_BASE_FUNGIBLE"),
    /** The non fungible base fee amount for cryptoTransfer. */
    CRYPTO_TRANSFER_BASE_NFT(18,"CRYPTO_TRANSFER_BASE_NFT"),
    /** The fungible base fee amount for cryptoTransfer when using custom fees. */
    CRYPTO_TRANSFER_BASE_FUNGIBLE_CUSTOM_FEES(19,"CRYPTO_TRANSFER_BASE_FUNGIBLE_CUSTOM_FEES"),
    /** The non fungible base fee amount for cryptoTransfer when using custom fees. */
    CRYPTO_TRANSFER_BASE_NFT_CUSTOM_FEES(20,"CRYPTO_TRANSFER_BASE_NFT_CUSTOM_FEES"),
    /** Fee for the number of hook executions required by the transaction */
    HOOK_EXECUTION(21,"HOOK_EXECUTION"),
    /** Exclusive for a TokenCreate transaction having custom fees. */
    TOKEN_CREATE_WITH_CUSTOM_FEE(22,"TOKEN_CREATE_WITH_CUSTOM_FEE"),
    /** Exclusive for TokenMint NFT. */
    TOKEN_MINT_NFT(23,"TOKEN_MINT_NFT"),
    /** Exclusive for a ConsensusCreateTopic transaction having custom fees. */
    CONSENSUS_CREATE_TOPIC_WITH_CUSTOM_FEE(24,"CONSENSUS_CREATE_TOPIC_WITH_CUSTOM_FEE"),
    /** Exclusive for a ConsensusSubmitMessage transaction having custom fees. */
    CONSENSUS_SUBMIT_MESSAGE_WITH_CUSTOM_FEE(25,"CONSENSUS_SUBMIT_MESSAGE_WITH_CUSTOM_FEE"),
    /** Base fee for a ScheduleCreate of a contract call. */
    SCHEDULE_CREATE_CONTRACT_CALL_BASE(26,"SCHEDULE_CREATE_CONTRACT_CALL_BASE");
    /**
     * This is the protobuf number, not the Java ordinal(), and the two diverge because 8 and 9 are
     * unused. For example, CREATED_AUTO_ASSOCIATIONS has ordinal() 8 but protoOrdinal 10, so the
     * two are not interchangeable.
     */
    private final int protoOrdinal;
    /**
     * For every constant this equals name(), which is what lets fromString invert protoName.
     */
    private final String protoName;
    Extra(final int protoOrdinal, String protoName) {
        this.protoOrdinal = protoOrdinal;
        this.protoName = protoName;
    }
    @Override
    public int protoOrdinal() { return protoOrdinal; }
    @Override
    public String protoName() { return protoName; }
    /**
     * This is the inverse of protoOrdinal. Numbers 8 and 9 have no constant and throw like any
     * other unknown value, including negatives and anything above 26. A new constant needs a case
     * here and in fromString, or lookups of it fail.
     */
    public static Extra fromProtobufOrdinal(int ordinal) {
        return switch(ordinal){
            case 0 -> SIGNATURES;
            case 1 -> BYTES;
            case 2 -> KEYS;
            case 3 -> TOKEN_TYPES;
            case 4 -> NFT_SERIALS;
            case 5 -> ACCOUNTS;
            case 6 -> FUNGIBLE_TOKENS;
            case 7 -> NON_FUNGIBLE_TOKENS;
            case 10 -> CREATED_AUTO_ASSOCIATIONS;
            case 11 -> CREATED_ACCOUNTS;
            case 12 -> CUSTOM_FEE;
            case 13 -> GAS;
            case 14 -> ALLOWANCES;
            case 15 -> AIRDROPS;
            case 16 -> HOOK_UPDATES;
            case 17 -> CRYPTO_TRANSFER_BASE_FUNGIBLE;
            case 18 -> CRYPTO_TRANSFER_BASE_NFT;
            case 19 -> CRYPTO_TRANSFER_BASE_FUNGIBLE_CUSTOM_FEES;
            case 20 -> CRYPTO_TRANSFER_BASE_NFT_CUSTOM_FEES;
            case 21 -> HOOK_EXECUTION;
            case 22 -> TOKEN_CREATE_WITH_CUSTOM_FEE;
            case 23 -> TOKEN_MINT_NFT;
            case 24 -> CONSENSUS_CREATE_TOPIC_WITH_CUSTOM_FEE;
            case 25 -> CONSENSUS_SUBMIT_MESSAGE_WITH_CUSTOM_FEE;
            case 26 -> SCHEDULE_CREATE_CONTRACT_CALL_BASE;
            // An unrecognised ordinal always surfaces as an exception, never as null.
            default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
        };
    }
    /**
     * This is an exact, case-sensitive match on protoName, so "gas" throws
     * IllegalArgumentException. A null name throws NullPointerException from the string switch
     * before any case is tried.
     */
    public static Extra fromString(String name) {
        return switch(name) {
            case "SIGNATURES" -> SIGNATURES;
            case "BYTES" -> BYTES;
            case "KEYS" -> KEYS;
            case "TOKEN_TYPES" -> TOKEN_TYPES;
            case "NFT_SERIALS" -> NFT_SERIALS;
            case "ACCOUNTS" -> ACCOUNTS;
            case "FUNGIBLE_TOKENS" -> FUNGIBLE_TOKENS;
            case "NON_FUNGIBLE_TOKENS" -> NON_FUNGIBLE_TOKENS;
            case "CREATED_AUTO_ASSOCIATIONS" -> CREATED_AUTO_ASSOCIATIONS;
            case "CREATED_ACCOUNTS" -> CREATED_ACCOUNTS;
            case "CUSTOM_FEE" -> CUSTOM_FEE;
            case "GAS" -> GAS;
            case "ALLOWANCES" -> ALLOWANCES;
            case "AIRDROPS" -> AIRDROPS;
            case "HOOK_UPDATES" -> HOOK_UPDATES;
            case "CRYPTO_TRANSFER_BASE_FUNGIBLE" -> CRYPTO_TRANSFER_BASE_FUNGIBLE;
            case "CRYPTO_TRANSFER_BASE_NFT" -> CRYPTO_TRANSFER_BASE_NFT;
            case "CRYPTO_TRANSFER_BASE_FUNGIBLE_CUSTOM_FEES" -> CRYPTO_TRANSFER_BASE_FUNGIBLE_CUSTOM_FEES;
            case "CRYPTO_TRANSFER_BASE_NFT_CUSTOM_FEES" -> CRYPTO_TRANSFER_BASE_NFT_CUSTOM_FEES;
            case "HOOK_EXECUTION" -> HOOK_EXECUTION;
            case "TOKEN_CREATE_WITH_CUSTOM_FEE" -> TOKEN_CREATE_WITH_CUSTOM_FEE;
            case "TOKEN_MINT_NFT" -> TOKEN_MINT_NFT;
            case "CONSENSUS_CREATE_TOPIC_WITH_CUSTOM_FEE" -> CONSENSUS_CREATE_TOPIC_WITH_CUSTOM_FEE;
            case "CONSENSUS_SUBMIT_MESSAGE_WITH_CUSTOM_FEE" -> CONSENSUS_SUBMIT_MESSAGE_WITH_CUSTOM_FEE;
            case "SCHEDULE_CREATE_CONTRACT_CALL_BASE" -> SCHEDULE_CREATE_CONTRACT_CALL_BASE;
            default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
        };
    }
}
