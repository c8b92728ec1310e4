package app;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Written for its callers app/PointParser, app/KeyframeParser and app/ValueParsers
 * (copies of Lottie's parsers; Lottie's own ValueParser is package-private): reads one value from
 * the JSON reader at the given scale.
 */
public interface ValueParser<V> {
    V parse(JsonReader reader, float scale) throws IOException;
}
