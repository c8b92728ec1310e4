/*
 * Reads one keyframe from a Lottie JSON reader into a Keyframe. The keyframe is either a bare
 * value or an object holding a start frame, start and end values, easing control points, a hold
 * flag and path control points. parse picks one of three readers from two flags. The two object
 * readers both turn their easing points into an Interpolator through createInterpolator, which
 * clamps the points and reuses built interpolators through a static cache of weak references keyed
 * by a hash of the clamped coordinates. Lookups and writes to that cache are done under the class
 * lock.
 */
package app;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.collection.SparseArrayCompat;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.PointFParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * Parses a keyframe, either as a plain value or with its timing and control points.
 */
class KeyframeParser {
    /**
     * Shared by every hold keyframe and every keyframe without a full pair of easing points, so
     * those cases create no new interpolator.
     */
    private static final Interpolator linearInterpolator = new LinearInterpolator();
    /**
     * Maps a hash of four clamped control-point coordinates to a weakly held interpolator, so an
     * entry can be cleared once nothing else holds the interpolator; created on first lookup.
     */
    private static SparseArrayCompat<WeakReference<Interpolator>> interpolatorCache;

    /**
     * Lazily creates the cache; its only caller holds the class lock, so two threads cannot each
     * create one.
     */
    private static SparseArrayCompat<WeakReference<Interpolator>> getInterpolatorCache() {
        if (interpolatorCache == null) {
            interpolatorCache = new SparseArrayCompat<>();
        }
        return interpolatorCache;
    }

    /**
     * Returns null when the hash has no entry; a non-null reference may still have been cleared.
     */
    private static WeakReference<Interpolator> getCachedInterpolator(int hash) {
        synchronized (KeyframeParser.class) {
            return getInterpolatorCache().get(hash);
        }
    }

    /**
     * Uses the field directly, so it relies on createInterpolator having looked the hash up first,
     * which creates the cache.
     */
    private static void putCachedInterpolator(int hash, WeakReference<Interpolator> interpolator) {
        synchronized (KeyframeParser.class) {
            interpolatorCache.put(hash, interpolator);
        }
    }

    /**
     * Key indices used by the switch cases below: 0 for "t", 1 for "s", 2 for "e", 3 for "o", 4
     * for "i", 5 for "h", 6 for "to", 7 for "ti"; any other key gives -1 and its value is skipped.
     */
    static JsonReader.Options JSON_NAMES = JsonReader.Options.of("t", "s", "e", "o", "i", "h", "to", "ti");
    /**
     * Keys of a split control-point object: 0 for "x", 1 for "y".
     */
    static JsonReader.Options POINT_NAMES = JsonReader.Options.of("x", "y");

    /**
     * execJSON says whether the reader sits on a keyframe object with timing; multiDimensional
     * then chooses the reader that also accepts separate x and y easing points. With execJSON
     * false, multiDimensional is ignored and the current JSON value becomes the keyframe's only
     * value.
     */
    static <T> Keyframe<T> parse(JsonReader reader, LottieComposition composition, float scale, ValueParser<T> valueParser,
            boolean execJSON, boolean multiDimensional) throws IOException {
        if (execJSON && multiDimensional) {
            return parseSplit(composition, reader, scale, valueParser);
        } else if (execJSON) {
            return parseSingle(composition, reader, scale, valueParser);
        } else {
            return parseValue(reader, scale, valueParser);
        }
    }

    /**
     * Reads a keyframe object whose easing points apply to the whole value; keys that are absent
     * leave start frame 0, null values and points, and no hold.
     */
    private static <T> Keyframe<T> parseSingle(LottieComposition composition, JsonReader reader, float scale,
            ValueParser<T> valueParser) throws IOException {
        T startValue = null;
        T endValue = null;
        float startFrame = 0f;
        Interpolator interpolator = null;
        boolean hold = false;

        PointF cp1 = null;
        PointF cp2 = null;

        PointF pathCp1 = null;
        PointF pathCp2 = null;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(JSON_NAMES)) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    startValue = valueParser.parse(reader, scale);
                    break;
                case 2:
                    endValue = valueParser.parse(reader, scale);
                    break;
                case 3:
                    // Easing points are read unscaled (factor 1) because they only feed
                    // createInterpolator, while the path control points below are multiplied by
                    // scale.
                    cp1 = PointFParser.INSTANCE.parse(reader, 1);
                    break;
                case 4:
                    cp2 = PointFParser.INSTANCE.parse(reader, 1);
                    break;
                case 5:
                    // Only the integer 1 turns hold on; any other number leaves it off.
                    hold = reader.nextInt() == 1;
                    break;
                case 6:
                    pathCp1 = PointFParser.INSTANCE.parse(reader, scale);
                    break;
                case 7:
                    pathCp2 = PointFParser.INSTANCE.parse(reader, scale);
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        // A hold keeps the start value for the whole keyframe: the end value is replaced by the
        // start value, and any easing points read above are ignored.
        if (hold) {
            interpolator = linearInterpolator;
            endValue = startValue;
        } else if (cp1 != null && cp2 != null) {
            interpolator = createInterpolator(cp1, cp2);
        } else {
            interpolator = linearInterpolator;
        }

        // No end frame is known from this object alone, so null is passed; the path points are
        // attached after construction.
        Keyframe<T> keyframeValues = new Keyframe<>(composition, startValue, endValue, interpolator, startFrame, null);
        keyframeValues.pathCp1 = pathCp1;
        keyframeValues.pathCp2 = pathCp2;
        return keyframeValues;
    }

    // Control points may be given separately for the x and y dimensions.
    private static <T> Keyframe<T> parseSplit(LottieComposition composition, JsonReader reader, float scale,
            ValueParser<T> valueParser) throws IOException {
        T startValue = null;
        T endValue = null;
        float startFrame = 0f;
        Interpolator interpolator = null;
        Interpolator xInterpolator = null;
        Interpolator yInterpolator = null;
        boolean hold = false;

        PointF cp1 = null;
        PointF cp2 = null;

        PointF xCp1 = null;
        PointF yCp1 = null;
        PointF xCp2 = null;
        PointF yCp2 = null;

        PointF pathCp1 = null;
        PointF pathCp2 = null;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(JSON_NAMES)) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    startValue = valueParser.parse(reader, scale);
                    break;
                case 2:
                    endValue = valueParser.parse(reader, scale);
                    break;
                case 3:
                    // An object here holds separate easing coordinates per dimension; any other
                    // token is read as one shared point, and in this reader that point is
                    // multiplied by scale.
                    if (reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
                        // split dimensions
                        reader.beginObject();
                        // Keys absent from the object leave their coordinates at 0.
                        float xCpX = 0;
                        float xCpY = 0;
                        float yCpX = 0;
                        float yCpY = 0;
                        while (reader.hasNext()) {
                            switch (reader.selectName(POINT_NAMES)) {
                                case 0:
                                    // Under "x", a single number serves both the x-dimension and
                                    // the y-dimension point; an array gives the x-dimension value
                                    // first and the y-dimension value second, repeating the first
                                    // if only one number is present. Example: "x":[0.2,0.5] sets
                                    // xCpX 0.2 and yCpX 0.5, while "x":0.2 sets both to 0.2.
                                    if (reader.peek() == JsonReader.Token.NUMBER) {
                                        yCpX = (float) reader.nextDouble();
                                        xCpX = yCpX;
                                    } else {
                                        reader.beginArray();
                                        xCpX = (float) reader.nextDouble();
                                        yCpX = reader.peek() == JsonReader.Token.NUMBER ?
                                                (float) reader.nextDouble() : xCpX;
                                        reader.endArray();
                                    }
                                    break;
                                case 1:
                                    // Same rule for the "y" key, filling the y coordinates of both
                                    // per-dimension points.
                                    if (reader.peek() == JsonReader.Token.NUMBER) {
                                        yCpY = (float) reader.nextDouble();
                                        xCpY = yCpY;
                                    } else {
                                        reader.beginArray();
                                        xCpY = (float) reader.nextDouble();
                                        yCpY = reader.peek() == JsonReader.Token.NUMBER ?
                                                (float) reader.nextDouble() : xCpY;
                                        reader.endArray();
                                    }
                                    break;
                                default:
                                    reader.skipValue();
                            }
                        }
                        // Regroups by dimension: the x-dimension point takes the first entries of
                        // "x" and "y", the y-dimension point the second entries. Continuing the
                        // example with "y":[0.1,0.9], xCp1 is (0.2, 0.1) and yCp1 is (0.5, 0.9);
                        // none of these are scaled.
                        xCp1 = new PointF(xCpX, xCpY);
                        yCp1 = new PointF(yCpX, yCpY);
                        reader.endObject();
                    } else {
                        cp1 = PointFParser.INSTANCE.parse(reader, scale);
                    }
                    break;
                case 4:
                    // Same parsing as for the first easing point, filling the second-point
                    // variables instead.
                    if (reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
                        // split dimensions
                        reader.beginObject();
                        float xCpX = 0;
                        float xCpY = 0;
                        float yCpX = 0;
                        float yCpY = 0;
                        while (reader.hasNext()) {
                            switch (reader.selectName(POINT_NAMES)) {
                                case 0:
                                    if (reader.peek() == JsonReader.Token.NUMBER) {
                                        xCpX = (float) reader.nextDouble();
                                        yCpX = xCpX;
                                    } else {
                                        reader.beginArray();
                                        xCpX = (float) reader.nextDouble();
                                        yCpX = reader.peek() == JsonReader.Token.NUMBER ?
                                                (float) reader.nextDouble() : xCpX;
                                        reader.endArray();
                                    }
                                    break;
                                case 1:
                                    if (reader.peek() == JsonReader.Token.NUMBER) {
                                        xCpY = (float) reader.nextDouble();
                                        yCpY = xCpY;
                                    } else {
                                        reader.beginArray();
                                        xCpY = (float) reader.nextDouble();
                                        yCpY = reader.peek() == JsonReader.Token.NUMBER ?
                                                (float) reader.nextDouble() : xCpY;
                                        reader.endArray();
                                    }
                                    break;
                                default:
                                    reader.skipValue();
                            }
                        }
                        xCp2 = new PointF(xCpX, xCpY);
                        yCp2 = new PointF(yCpX, yCpY);
                        reader.endObject();
                    } else {
                        cp2 = PointFParser.INSTANCE.parse(reader, scale);
                    }
                    break;
                case 5:
                    hold = reader.nextInt() == 1;
                    break;
                case 6:
                    pathCp1 = PointFParser.INSTANCE.parse(reader, scale);
                    break;
                case 7:
                    pathCp2 = PointFParser.INSTANCE.parse(reader, scale);
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();

        // As in parseSingle, a hold overrides any easing points.
        if (hold) {
            interpolator = linearInterpolator;
            endValue = startValue;
        } else {
            // A shared pair takes priority over split pairs, and the split case needs all four
            // split points, so a mix such as a shared first point with a split second point ends
            // up linear.
            if (cp1 != null && cp2 != null) {
                interpolator = createInterpolator(cp1, cp2);
            } else if (xCp1 != null && yCp1 != null && xCp2 != null && yCp2 != null) {
                xInterpolator = createInterpolator(xCp1, xCp2);
                yInterpolator = createInterpolator(yCp1, yCp2);
            } else {
                interpolator = linearInterpolator;
            }
        }

        Keyframe<T> keyframeValues;

        // When both per-dimension interpolators exist, the single interpolator stays null and the
        // keyframe is built with the two-interpolator constructor.
        if (xInterpolator != null && yInterpolator != null) {
            keyframeValues = new Keyframe<>(composition, startValue, endValue, xInterpolator,
                    yInterpolator, startFrame, null);
        } else {
            keyframeValues = new Keyframe<>(composition, startValue, endValue, interpolator,
                    startFrame, null);
        }
        keyframeValues.pathCp1 = pathCp1;
        keyframeValues.pathCp2 = pathCp2;
        return keyframeValues;
    }

    /**
     * Clamps x into [-1, 1] and y into [-100, 100] in place, so the caller's PointF objects keep
     * the clamped values. It then returns the cached interpolator for those coordinates or builds
     * and caches a new one. Example: (0.4, 150) and (1.3, -0.2) become (0.4, 100) and (1, -0.2)
     * before hashing.
     */
    private static Interpolator createInterpolator(PointF controlPoint1, PointF controlPoint2) {
        controlPoint1.x = MiscUtils.clamp(controlPoint1.x, -1f, 1f);
        controlPoint1.y = MiscUtils.clamp(controlPoint1.y, -100f, 100f);
        controlPoint2.x = MiscUtils.clamp(controlPoint2.x, -1f, 1f);
        controlPoint2.y = MiscUtils.clamp(controlPoint2.y, -100f, 100f);
        // The hash is taken from the clamped values, so inputs that clamp to the same coordinates
        // share one cache entry.
        int hash = Utils.hashFor(controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y);
        WeakReference<Interpolator> interpolator = getCachedInterpolator(hash);
        Interpolator i = null;
        if (interpolator != null) {
            i = interpolator.get();
        }
        // A new interpolator is built when there is no entry or when the weak reference has
        // already been cleared.
        if (interpolator == null || i == null) {
            try {
                i = PathInterpolatorCompat.create(
                        controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y);
            } catch (IllegalArgumentException e) {
                // PathInterpolatorCompat rejects the curve with this message. The retry keeps the
                // first x at most 1 and raises a negative second x to 0. Any other
                // IllegalArgumentException yields a fresh linear interpolator.
                if ("The Path cannot loop back on itself.".equals(e.getMessage())) {
                    i = PathInterpolatorCompat.create(
                            Math.min(controlPoint1.x, 1f), controlPoint1.y,
                            Math.max(controlPoint2.x, 0f), controlPoint2.y);
                } else {
                    i = new LinearInterpolator();
                }
            }
            try {
                // Whatever was built, including a fallback, is cached, so the same control points
                // skip the failing create while the weak reference survives.
                putCachedInterpolator(hash, new WeakReference<>(i));
            } catch (ArrayIndexOutOfBoundsException e) {
                // Caching is best effort; the interpolator is still returned.
            }
        }
        return i;
    }

    /**
     * Reads only the value, with no timing or easing, and builds the Keyframe from that value
     * alone.
     */
    private static <T> Keyframe<T> parseValue(
            JsonReader reader, float scale, ValueParser<T> valueParser)
            throws IOException {
        T value = valueParser.parse(reader, scale);
        return new Keyframe<>(value);
    }
}
