package app;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.List;

public class ValueParsers {

    /**
     * Defaults to screen scaling.
     */
    public static KeyframedValue parse(JsonReader reader, Composition composition) throws IOException {
        return parse(reader, composition, true);
    }

    public static KeyframedValue parse(JsonReader reader, Composition composition, boolean useScreenScale) throws IOException {
        float scale;
        if (useScreenScale) {
            scale = Scaling.screenScale();
        } else {
            // With screen scaling off, values are read at factor 1.0.
            scale = 1.0f;
        }
        return new KeyframedValue(parseList(reader, scale, composition, KeyframedValueParser.INSTANCE));
    }

    static MbrValue parseMbr(JsonReader reader, Composition composition) throws IOException {
        return new MbrValue(parseList(reader, composition, MbrValueParser.INSTANCE));
    }

    static ActiveChangeValue parseActiveChange(JsonReader reader, Composition composition) throws IOException {
        // Only this parser passes true as the last flag to KeyframeListParser.parse; every other
        // helper goes through parseList, which passes false.
        return new ActiveChangeValue(KeyframeListParser.parse(reader, composition, Scaling.screenScale(), ActiveChangeValueParser.INSTANCE, true));
    }

    static PathValue parsePath(JsonReader reader, Composition composition) throws IOException {
        return new PathValue(parseList(reader, composition, PathValueParser.INSTANCE));
    }

    static MessageValue parseMessage(JsonReader reader, Composition composition) throws IOException {
        // Message values use screen scale, unlike the MBR, path, command and volume helpers, which
        // read at 1.0.
        return new MessageValue(parseList(reader, Scaling.screenScale(), composition, MessageValueParser.INSTANCE));
    }

    static OnActiveChangedValue parseOnActiveChanged(JsonReader reader, Composition composition) throws IOException {
        return new OnActiveChangedValue(parseList(reader, composition, OnActiveChangedValueParser.INSTANCE));
    }

    static CommandValue parseCommand(JsonReader reader, Composition composition) throws IOException {
        return new CommandValue(parseList(reader, composition, CommandValueParser.INSTANCE));
    }

    static VolumeValue parseVolume(JsonReader reader, Composition composition, int count) throws IOException {
        // A new parser is made per call because it carries the count.
        return new VolumeValue(parseList(reader, composition, new VolumeValueParser(count)));
    }

    /**
     * Overload for values that must not be screen-scaled: fixed factor 1.0.
     */
    private static <T> List<Keyframe<T>> parseList(JsonReader reader, Composition composition, ValueParser<T> valueParser) throws IOException {
        return parseList(reader, 1.0f, composition, valueParser);
    }

    private static <T> List<Keyframe<T>> parseList(JsonReader reader, float scale, Composition composition, ValueParser<T> valueParser) throws IOException {
        return KeyframeListParser.parse(reader, composition, scale, valueParser, false);
    }
}
