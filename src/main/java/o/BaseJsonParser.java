/*
 * Abstract base for a Jackson JsonParser that gives subclasses a shared empty byte array and two
 * constructors passing straight through to JsonParser, one of them with a feature bitmask.
 */
package o;

import com.fasterxml.jackson.core.JsonParser;

import java.math.BigDecimal;
import java.math.BigInteger;

public abstract class BaseJsonParser
        extends JsonParser {

    /**
     * A zero-length array has no elements to change, so one instance can be returned wherever
     * empty content is needed.
     */
    protected final static byte[] EMPTY_BYTES = new byte[0];

    static {
        BigInteger minInt = BigInteger.valueOf(Integer.MIN_VALUE);
        BigInteger maxInt = BigInteger.valueOf(Integer.MAX_VALUE);

        BigInteger minLong = BigInteger.valueOf(Long.MIN_VALUE);
        BigInteger maxLong = BigInteger.valueOf(Long.MAX_VALUE);

        new BigDecimal(minLong);
        new BigDecimal(maxLong);

        new BigDecimal(minInt);
        new BigDecimal(maxInt);
    }

    protected BaseJsonParser() {
        super();
    }

    protected BaseJsonParser(int features) {
        super(features);
    }
}
