/*
 * Runs once with no input and no arguments. The record is built once and handed to both codecs, so
 * each printed result reflects only that codec's round trip.
 */
package example;

import com.evnovia.hapi.node.base.EvnoviaFunctionality;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import org.selvenix.hapi.support.fees.Extra;
import org.selvenix.hapi.support.fees.ExtraFeeReference;
import org.selvenix.hapi.support.fees.ServiceFeeDefinition;

/**
 * Writes a service fee definition with PROTOBUF and with JSON, reads both back and prints the
 * JSON and whether each copy equals the original.
 */
public final class ServiceFeeExample {
    private ServiceFeeExample() {}

    /**
     * Nothing is printed until both round trips finish, so a ParseException from either parse call
     * ends the program with no output.
     */
    public static void main(final String[] args) throws ParseException {
        final ServiceFeeDefinition fee = ServiceFeeDefinition.newBuilder()
                .name(EvnoviaFunctionality.CRYPTO_TRANSFER)
                .baseFee(100_000L)
                .extras(ExtraFeeReference.newBuilder().name(Extra.ACCOUNTS).build(),
                        ExtraFeeReference.newBuilder().name(Extra.FUNGIBLE_TOKENS).build())
                .free(false)
                .build();

        final Bytes bytes = ServiceFeeDefinition.PROTOBUF.toBytes(fee);
        final ServiceFeeDefinition fromProtobuf = ServiceFeeDefinition.PROTOBUF.parse(bytes);

        final String json = ServiceFeeDefinition.JSON.toJSON(fee);
        final ServiceFeeDefinition fromJson = ServiceFeeDefinition.JSON.parse(json);

        System.out.println(json);
        // Prints true only if the record parsed back from the bytes equals the original under
        // ServiceFeeDefinition.equals.
        System.out.println("protobuf (" + bytes.length() + " bytes) equals original: " + fee.equals(fromProtobuf));
        System.out.println("JSON equals original: " + fee.equals(fromJson));
    }
}
