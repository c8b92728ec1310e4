package common;

import android.graphics.PointF;

import com.airbnb.lottie.parser.PointFParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Written for common/ShapePathParser (a copy of Lottie's ShapeDataParser), whose
 * vertex and tangent lists Lottie reads with its package-private JsonUtils.jsonToPoints: an array
 * of [x, y] arrays, each point scaled, read here through Lottie's public PointFParser.
 */
final class PointListParser {
    private PointListParser() {
    }

    static List<PointF> parsePoints(JsonReader reader, float scale) throws IOException {
        List<PointF> points = new ArrayList<>();
        reader.beginArray();
        while (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            points.add(PointFParser.INSTANCE.parse(reader, scale));
            reader.endArray();
        }
        reader.endArray();
        return points;
    }
}
