package app;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.animation.keyframe.PathKeyframe;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Written for its caller app/ValueParsers (a copy of Lottie's AnimatableValueParser):
 * the keyframe-list reader it calls, as Lottie's package-private KeyframesParser does it. Reads the
 * "k" member, either one static value or an array of keyframes (each through app/KeyframeParser),
 * then links each keyframe's end frame and end value to the next one's start.
 */
class KeyframeListParser {
    private static final JsonReader.Options NAMES = JsonReader.Options.of("k");

    private KeyframeListParser() {
    }

    static <T> List<Keyframe<T>> parse(JsonReader reader, LottieComposition composition, float scale,
            ValueParser<T> valueParser, boolean multiDimensional) throws IOException {
        List<Keyframe<T>> keyframes = new ArrayList<>();
        if (reader.peek() == JsonReader.Token.STRING) {
            composition.addWarning("Lottie doesn't support expressions.");
            return keyframes;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            if (reader.selectName(NAMES) == 0) {
                if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                    reader.beginArray();
                    if (reader.peek() == JsonReader.Token.NUMBER) {
                        // A static value given as an array of numbers.
                        keyframes.add(KeyframeParser.parse(reader, composition, scale, valueParser, false, multiDimensional));
                    } else {
                        while (reader.hasNext()) {
                            keyframes.add(KeyframeParser.parse(reader, composition, scale, valueParser, true, multiDimensional));
                        }
                    }
                    reader.endArray();
                } else {
                    keyframes.add(KeyframeParser.parse(reader, composition, scale, valueParser, false, multiDimensional));
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        setEndFrames(keyframes);
        return keyframes;
    }

    private static <T> void setEndFrames(List<Keyframe<T>> keyframes) {
        int size = keyframes.size();
        // No "k" member leaves the list empty; there is nothing to link.
        if (size == 0) {
            return;
        }
        for (int i = 0; i < size - 1; i++) {
            Keyframe<T> keyframe = keyframes.get(i);
            Keyframe<T> next = keyframes.get(i + 1);
            keyframe.endFrame = next.startFrame;
            if (keyframe.endValue == null && next.startValue != null) {
                keyframe.endValue = next.startValue;
                if (keyframe instanceof PathKeyframe) {
                    ((PathKeyframe) keyframe).createPath();
                }
            }
        }
        Keyframe<T> last = keyframes.get(size - 1);
        if ((last.startValue == null || last.endValue == null) && size > 1) {
            // A trailing keyframe without both values only marks the end of the one before it.
            keyframes.remove(last);
        }
    }
}
