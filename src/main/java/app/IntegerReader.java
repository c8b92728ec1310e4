/*
 * A single shared ValueReader parses a JSON number with FloatParser at scale 1, multiplies it by
 * the given factor and rounds it to an Integer.
 */
package app;

import com.airbnb.lottie.parser.FloatParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class IntegerReader implements ValueReader {
    public static final IntegerReader INSTANCE = new IntegerReader();

    private IntegerReader() {
    }


    @Override
    public Object read(JsonReader jsonReader, float f) throws IOException {
        return readInteger(jsonReader, f);
    }

    // The number is scaled before it is rounded.
    public Integer readInteger(JsonReader jsonReader, float f) throws IOException {
        // For example, 2.4 with factor 2.0 gives 4.8, which rounds to 5; rounding before scaling
        // would give 4.
        return Integer.valueOf(Math.round(FloatParser.INSTANCE.parse(jsonReader, 1.0f) * f));
    }
}
