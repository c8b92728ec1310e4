/*
 * Reads one shape object from Lottie-style JSON into a ShapeModel. The loop reads entries until
 * hasNext is false and never opens or closes the object itself, so the caller must already be
 * inside it.
 */
package o;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class ShapeParser {
    /**
     * The key order fixes the switch cases below: nm=0, p=1, s=2, hd=3, d=4.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "p", "s", "hd", "d");

    static ShapeModel parse(
            JsonReader reader, AnimationComposition composition, int type) throws IOException {

        String name = null;
        AnimatedValue<PointF, PointF> position = null;
        AnimatedPointValue size = null;
        boolean hidden = false;
        // The type argument only seeds the default direction, and a "d" key read later replaces
        // it.
        boolean reversed = type == 3;

        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    position = PositionValueParser.parse(reader, composition);
                    break;
                case 2:
                    size = ValueParser.parsePointValue(reader, composition);
                    break;
                case 3:
                    hidden = reader.nextBoolean();
                    break;
                case 4:
                    // The direction is true only when the value is exactly 3; any other int clears
                    // it.
                    reversed = reader.nextInt() == 3;
                    break;
                default:
                    // Unknown keys and their values are skipped so the reader stays in step for
                    // the next entry.
                    reader.skipName();
                    reader.skipValue();
            }
        }

        // Any key that was missing leaves its value null or at its default.
        return new ShapeModel(name, position, size, reversed, hidden);
    }
}
