/*
 * Reads a JSON object whose "a" key holds a nested object, and maps that nested object's "fc",
 * "sc", "sw" and "t" values into one AnimatableTextProperties. parse walks the outer object and
 * hands the "a" value to parseSet, which fills four locals from ValueParsers and builds the result
 * in constructor order fc, sc, sw, t. Both loops skip unknown keys, and the reader must be
 * positioned at the start of the outer object when parse is called.
 */
package core;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableTextProperties;
import com.airbnb.lottie.parser.moshi.JsonReader;

import app.ValueParsers;

import java.io.IOException;

public class ActionSetParser {
    private static final JsonReader.Options NAME_OPTIONS = JsonReader.Options.of("a");
    private static final JsonReader.Options ITEM_OPTIONS = JsonReader.Options.of("fc", "sc", "sw", "t");

    public static AnimatableTextProperties parse(JsonReader jsonReader, LottieComposition composition) throws IOException {
        AnimatableTextProperties refActions = null;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // selectName returns -1 for a key not in NAME_OPTIONS without consuming it, which is
            // why the default branch skips the name before its value. A repeated "a" key
            // overwrites the earlier result.
            switch (jsonReader.selectName(NAME_OPTIONS)) {
                case 0:  // a
                    refActions = parseSet(jsonReader, composition);
                    continue;
                default:
                    jsonReader.skipName();
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // With no "a" key the caller still gets an object with all four values null, so the result
        // is never null.
        if (refActions == null) refActions = new AnimatableTextProperties(null, null, null, null);

        return refActions;
    }

    private static AnimatableTextProperties parseSet(JsonReader jsonReader, LottieComposition composition) throws IOException {
        AnimatableFloatValue tapAction = null;
        AnimatableColorValue swipeRightAction = null;
        AnimatableColorValue swipeLeftAction = null;
        AnimatableFloatValue backgroundAction = null;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {

            // A key missing from the nested object leaves its slot null in the result.
            switch (jsonReader.selectName(ITEM_OPTIONS)) {
                case 0: //fc
                    swipeRightAction = ValueParsers.parseCommand(jsonReader, composition);
                    break;
                case 1: //sc
                    swipeLeftAction = ValueParsers.parseCommand(jsonReader, composition);
                    break;
                case 2: //sw
                    backgroundAction = ValueParsers.parse(jsonReader, composition);
                    break;
                case 3: //t
                    tapAction = ValueParsers.parse(jsonReader, composition);
                    break;
                default:
                    jsonReader.skipName();
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();

        return new AnimatableTextProperties(swipeRightAction, swipeLeftAction, backgroundAction, tapAction);
    }
}
