package o;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Written for the first commit's caller o/KeyframeParser (a copy of Lottie's gradient color
 * parser; Lottie's own ValueParser is package-private): reads one value from the JSON reader at the
 * given scale.
 */
public interface JsonValueParser {
    Object parseValue(JsonReader jsonReader, float scale) throws IOException;
}
