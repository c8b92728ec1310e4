/*
 * Singleton adapter that exposes Lottie's PointFParser through the ValueParser interface. parse
 * returns the PointF that parsePoint gets by delegating with the same reader and scale.
 */
package app;

import android.graphics.PointF;

import com.airbnb.lottie.parser.PointFParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PointParser implements ValueParser {
    public static final PointParser INSTANCE = new PointParser();

    private PointParser() {
    }

    @Override
    public Object parse(JsonReader reader, float scale) throws IOException {
        return parsePoint(reader, scale);
    }

    public PointF parsePoint(JsonReader reader, float scale) throws IOException {
        return PointFParser.INSTANCE.parse(reader, scale);
    }
}
