/*
 * Parses one shape object from a Lottie JSON stream. It scans keys until it finds the type key ty,
 * maps the two-letter type to an index, and hands the same reader to the matching sub-parser,
 * which consumes that shape's remaining fields. Afterwards any leftover fields are skipped and the
 * object is closed, so the reader ends just past this shape. A missing ty yields null, and an
 * unknown ty yields null with a logged warning.
 */
package app;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class ShapeParser {
    /**
     * Index 0 is the type key and index 1 the direction key, matching the checks in the scan loop.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("ty", "d");

    static ShapeModel parseShape(JsonReader jsonReader, AnimationComposition composition) throws IOException {
        // Starting at 2 means the gf type, which needs no assignment below, selects the gradient
        // fill parser.
        int type = 2;
        ShapeModel shape = null;
        jsonReader.beginObject();
        // Default direction when no d key comes before ty.
        int direction = 2;
        String typeName = null;
        while (true) {
            if (!jsonReader.hasNext()) {
                break;
            }
            // Any index other than 0 or 1, including -1 for keys outside NAMES, is skipped along
            // with its value.
            int nameIndex = jsonReader.selectName(NAMES);
            if (nameIndex == 0) {
                typeName = jsonReader.nextString();
                // The scan stops at the type key, so a d that appears after ty is not read here
                // and direction keeps its default; the remaining fields are left for the
                // sub-parser.
                break;
            } else if (nameIndex != 1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else {
                direction = jsonReader.nextInt();
            }
        }
        if (typeName == null) {
            return null;
        }
        // Each case label is the String.hashCode of a type name; for example, el gives 101*31+108
        // = 3239. The equals check guards against other strings with the same hash, which fall to
        // -1.
        switch (typeName.hashCode()) {
            case 3239:
                if (typeName.equals("el")) {
                    type = 0;
                    break;
                }
                type = -1;
                break;
            case 3295:
                if (typeName.equals("gf")) {
                    break;
                }
                type = -1;
                break;
            case 3307:
                if (typeName.equals("gr")) {
                    type = 3;
                    break;
                }
                type = -1;
                break;
            case 3308:
                if (typeName.equals("gs")) {
                    type = 4;
                    break;
                }
                type = -1;
                break;
            case 3488:
                if (typeName.equals("mm")) {
                    type = 5;
                    break;
                }
                type = -1;
                break;
            case 3633:
                if (typeName.equals("rc")) {
                    type = 6;
                    break;
                }
                type = -1;
                break;
            case 3634:
                if (typeName.equals("rd")) {
                    type = 7;
                    break;
                }
                type = -1;
                break;
            case 3646:
                if (typeName.equals("rp")) {
                    type = 8;
                    break;
                }
                type = -1;
                break;
            case 3669:
                if (typeName.equals("sh")) {
                    type = 9;
                    break;
                }
                type = -1;
                break;
            case 3679:
                if (typeName.equals("sr")) {
                    type = 10;
                    break;
                }
                type = -1;
                break;
            case 3681:
                if (typeName.equals("st")) {
                    type = 11;
                    break;
                }
                type = -1;
                break;
            case 3705:
                if (typeName.equals("tm")) {
                    type = 12;
                    break;
                }
                type = -1;
                break;
            case 3710:
                if (typeName.equals("tr")) {
                    type = 13;
                    break;
                }
                type = -1;
                break;
            case 3270:
                if (typeName.equals("fl")) {
                    type = 1;
                    break;
                }
                type = -1;
                break;
            default:
                type = -1;
                break;
        }
        // Each sub-parser reads from the current position inside the object; only the ellipse and
        // polystar parsers receive the direction captured earlier.
        switch (type) {
            case 0:
                shape = EllipseParser.parse(jsonReader, composition, direction);
                break;
            case 1:
                shape = FillParser.parse(jsonReader, composition);
                break;
            case 2:
                shape = GradientFillParser.parse(jsonReader, composition);
                break;
            case 3:
                shape = GroupParser.parse(jsonReader, composition);
                break;
            case 4:
                shape = GradientStrokeParser.parse(jsonReader, composition);
                break;
            case 5:
                shape = MergePathsParser.parse(jsonReader);
                // Merge paths parse normally but also record a warning on the composition.
                composition.addWarning("Animation contains merge paths. Merge paths are only supported on KitKat+ and must be manually enabled by calling enableMergePathsForKitKatAndAbove().");
                break;
            case 6:
                shape = RectangleParser.parse(jsonReader, composition);
                break;
            case 7:
                shape = RoundedCornersParser.parse(jsonReader, composition);
                break;
            case 8:
                shape = RepeaterParser.parse(jsonReader, composition);
                break;
            case 9:
                shape = ShapePathParser.parse(jsonReader, composition);
                break;
            case 10:
                shape = PolystarParser.parse(jsonReader, composition, direction);
                break;
            case 11:
                shape = StrokeParser.parse(jsonReader, composition);
                break;
            case 12:
                shape = TrimPathParser.parse(jsonReader, composition);
                break;
            case 13:
                shape = TransformParser.parse(jsonReader, composition);
                break;
            default:
                // An unknown type leaves shape null; the fields are still skipped below so the
                // stream stays aligned.
                AnimationLog.warning("Unknown shape type " + typeName);
                break;
        }
        // Drains fields the sub-parser did not consume; without this, endObject would fail on
        // unread values.
        while (jsonReader.hasNext()) {
            jsonReader.skipValue();
        }
        jsonReader.endObject();
        return shape;
    }
}
