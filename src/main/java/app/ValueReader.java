package app;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Written for its caller app/IntegerReader (a copy of Lottie's IntegerParser;
 * Lottie's own ValueParser is package-private): reads one value from the JSON reader at the given
 * scale.
 */
public interface ValueReader {
    Object read(JsonReader jsonReader, float scale) throws IOException;
}
