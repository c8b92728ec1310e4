/*
 * Static entry points that turn a Lottie JSON keyframe list into an animatable value of a chosen
 * type. Each method picks an element parser and a scale, passes them to KeyframeListParser.parse
 * together with the reader and composition, and wraps the keyframe list it gets back. The scale is
 * Utils.dpScale() for floats by default and for points, shapes and text documents, and 1.0f for
 * integers, scale pairs, colors and gradient colors. Only parseActiveChange calls
 * KeyframeListParser directly with true as its last argument; every other path goes through
 * parseList, which passes false.
 */
package app;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableScaleValue;
import com.airbnb.lottie.model.animatable.AnimatableShapeValue;
import com.airbnb.lottie.model.animatable.AnimatableTextFrame;
import com.airbnb.lottie.parser.ColorParser;
import com.airbnb.lottie.parser.DocumentDataParser;
import com.airbnb.lottie.parser.FloatParser;
import com.airbnb.lottie.parser.GradientColorParser;
import com.airbnb.lottie.parser.IntegerParser;
import com.airbnb.lottie.parser.PointFParser;
import com.airbnb.lottie.parser.ScaleXYParser;
import com.airbnb.lottie.parser.ShapeDataParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.List;

public class ValueParsers {

    public static AnimatableFloatValue parse(JsonReader reader, LottieComposition composition) throws IOException {
        // useScreenScale defaults to true, so plain float values are parsed with the dp scale.
        return parse(reader, composition, true);
    }

    public static AnimatableFloatValue parse(JsonReader reader, LottieComposition composition, boolean useScreenScale) throws IOException {
        float scale;
        if (useScreenScale) {
            scale = Utils.dpScale();
        } else {
            scale = 1.0f;
        }
        return new AnimatableFloatValue(parseList(reader, scale, composition, FloatParser.INSTANCE::parse));
    }

    public static AnimatableIntegerValue parseMbr(JsonReader reader, LottieComposition composition) throws IOException {
        return new AnimatableIntegerValue(parseList(reader, composition, IntegerParser.INSTANCE::parse));
    }

    public static AnimatablePointValue parseActiveChange(JsonReader reader, LottieComposition composition) throws IOException {
        // Points are the only type parsed with the final argument true.
        return new AnimatablePointValue(KeyframeListParser.parse(reader, composition, Utils.dpScale(), PointFParser.INSTANCE::parse, true));
    }

    static AnimatableScaleValue parsePath(JsonReader reader, LottieComposition composition) throws IOException {
        return new AnimatableScaleValue(parseList(reader, composition, ScaleXYParser.INSTANCE::parse));
    }

    static AnimatableShapeValue parseMessage(JsonReader reader, LottieComposition composition) throws IOException {
        return new AnimatableShapeValue(parseList(reader, Utils.dpScale(), composition, ShapeDataParser.INSTANCE::parse));
    }

    static AnimatableTextFrame parseOnActiveChanged(JsonReader reader, LottieComposition composition) throws IOException {
        return new AnimatableTextFrame(parseList(reader, Utils.dpScale(), composition, DocumentDataParser.INSTANCE::parse));
    }

    public static AnimatableColorValue parseCommand(JsonReader reader, LottieComposition composition) throws IOException {
        return new AnimatableColorValue(parseList(reader, composition, ColorParser.INSTANCE::parse));
    }

    public static AnimatableGradientColorValue parseVolume(JsonReader reader, LottieComposition composition, int count) throws IOException {
        // A new GradientColorParser is built for each call with the given count, so that count
        // applies to every keyframe of this property.
        return new AnimatableGradientColorValue(parseList(reader, composition, new GradientColorParser(count)::parse));
    }

    private static <T> List<Keyframe<T>> parseList(JsonReader reader, LottieComposition composition, ValueParser<T> valueParser) throws IOException {
        // Fixes the scale at 1.0f; the integer, scale, color and gradient paths use this overload.
        return parseList(reader, 1.0f, composition, valueParser);
    }

    private static <T> List<Keyframe<T>> parseList(JsonReader reader, float scale, LottieComposition composition, ValueParser<T> valueParser) throws IOException {
        // Always passes false as the final flag, which is the difference between these paths and
        // parseActiveChange.
        return KeyframeListParser.parse(reader, composition, scale, valueParser, false);
    }
}
