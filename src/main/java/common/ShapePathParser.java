/*
 * Reads a shape from JSON with keys c (closed), v (vertices), i (in tangents) and o (out tangents)
 * into ShapeData, scaling points through PointListParser. The object may sit inside one array.
 * Each vertex after the first becomes a cubic curve. Its control points are the previous vertex
 * plus its out tangent and the current vertex plus its in tangent. A closed shape gets one more
 * curve back to the first vertex. The singleton also works as a ValueParser through parse.
 */
package common;

import android.graphics.PointF;

import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.MiscUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ValueParser;

public class ShapePathParser implements ValueParser {
    public static final ShapePathParser INSTANCE = new ShapePathParser();
    // closed flag, vertices, in tangents, out tangents
    private static final JsonReader.Options SHAPE_KEYS = JsonReader.Options.of("c", "v", "i", "o");

    private ShapePathParser() {
    }

    public ShapeData parseShape(JsonReader jsonReader, float scale) throws IOException {
        // Only one wrapping array is unwrapped. It is closed only if END_ARRAY comes next after
        // the object.
        boolean startsWithArray = jsonReader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (startsWithArray) {
            jsonReader.beginArray();
        }
        jsonReader.beginObject();
        boolean closed = false;
        List<PointF> vertices = null;
        List<PointF> inTangents = null;
        List<PointF> outTangents = null;
        while (jsonReader.hasNext()) {
            int keyIndex = jsonReader.selectName(SHAPE_KEYS);
            if (keyIndex == 0) {
                closed = jsonReader.nextBoolean();
            } else if (keyIndex == 1) {
                vertices = PointListParser.parsePoints(jsonReader, scale);
            } else if (keyIndex == 2) {
                inTangents = PointListParser.parsePoints(jsonReader, scale);
            } else if (keyIndex != 3) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else {
                outTangents = PointListParser.parsePoints(jsonReader, scale);
            }
        }
        jsonReader.endObject();
        if (jsonReader.peek() == JsonReader.Token.END_ARRAY) {
            jsonReader.endArray();
        }
        // All three lists must be present, even if empty, or an IllegalArgumentException is
        // thrown.
        if (vertices == null || inTangents == null || outTangents == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        } else if (vertices.isEmpty()) {
            // With no vertices the result is an open shape at the origin with no curves, whatever
            // the closed flag says.
            return new ShapeData(new PointF(), false, Collections.emptyList());
        } else {
            int size = vertices.size();
            boolean closedShape = true;
            PointF initialPoint = vertices.get(0);
            // The capacity covers the size − 1 segment curves plus the optional closing curve.
            List<CubicCurveData> curves = new ArrayList<>(size);
            // Three vertices give two curves here (v0→v1, v1→v2). The tangent lists need at least
            // as many entries as vertices, or get throws IndexOutOfBoundsException.
            for (int i = 1; i < size; i++) {
                PointF vertex = vertices.get(i);
                int previous = i - 1;
                PointF previousVertex = vertices.get(previous);
                PointF previousOutTangent = outTangents.get(previous);
                PointF inTangent = inTangents.get(i);
                PointF controlPoint1 = MiscUtils.addPoints(previousVertex, previousOutTangent);
                PointF controlPoint2 = MiscUtils.addPoints(vertex, inTangent);
                curves.add(new CubicCurveData(controlPoint1, controlPoint2, vertex));
            }
            if (!closed) {
                closedShape = false;
            }
            if (closed) {
                closePath(vertices, inTangents, outTangents, curves);
            }
            return new ShapeData(initialPoint, closedShape, curves);
        }
    }

    private static void closePath(List<PointF> vertices, List<PointF> inTangents, List<PointF> outTangents, List<CubicCurveData> curves) {
        // The closing curve goes from the last vertex to the first. With a single vertex, last is
        // 0 and the curve loops from that vertex back to itself.
        int last = vertices.size() - 1;
        PointF firstVertex = vertices.get(0);
        PointF lastVertex = vertices.get(last);
        PointF lastOutTangent = outTangents.get(last);
        PointF firstInTangent = inTangents.get(0);
        PointF controlPoint1 = MiscUtils.addPoints(lastVertex, lastOutTangent);
        PointF controlPoint2 = MiscUtils.addPoints(firstVertex, firstInTangent);
        curves.add(new CubicCurveData(controlPoint1, controlPoint2, firstVertex));
    }

    @Override
    public Object parse(JsonReader jsonReader, float scale) throws IOException {
        return parseShape(jsonReader, scale);
    }
}
