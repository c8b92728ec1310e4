/*
 * Reads one gradient-fill object from a JSON stream into a GradientFill, matching keys against a
 * fixed name table and skipping unknown keys together with their values. Each known key overwrites
 * a local variable, so when a key repeats, the last value wins. Keys absent from the input leave
 * their defaults: null for most parts, WINDING fill, not hidden, and a constant integer value of
 * 100. Nested values are parsed through ValueParsers using the same composition.
 */
package o;

import android.graphics.Path;

import app.ValueParsers;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.content.GradientFill;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.Collections;

class GradientFillParser
{
    private static final JsonReader.Options NAMES;
    private static final JsonReader.Options PROPERTIES;
    
    static {
        NAMES = JsonReader.Options.of("nm", "g", "o", "t", "s", "e", "r", "hd");
        PROPERTIES = JsonReader.Options.of("p", "k");
    }
    
    static GradientFill parse(final JsonReader jsonReader, final LottieComposition lottieComposition) throws IOException {
        String s = null;
        GradientType gradientType = null;
        AnimatableGradientColorValue gradientColor = null;
        AnimatableIntegerValue animatableIntegerValue = null;
        AnimatablePointValue animatablePointValue = null;
        AnimatablePointValue animatablePointValue2 = null;
        Path.FillType fillType = Path.FillType.WINDING;
        boolean nextBoolean = false;
        while (jsonReader.hasNext()) {
            // selectName returns the key's index in NAMES, or a negative number for an unmatched
            // key, which falls to the default branch.
            switch (jsonReader.selectName(GradientFillParser.NAMES)) {
                default: {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    continue;
                }
                case 7: {
                    nextBoolean = jsonReader.nextBoolean();
                    continue;
                }
                case 6: {
                    // Only 1 selects WINDING; any other number selects EVEN_ODD.
                    if (jsonReader.nextInt() == 1) {
                        fillType = Path.FillType.WINDING;
                        continue;
                    }
                    fillType = Path.FillType.EVEN_ODD;
                    continue;
                }
                case 5: {
                    animatablePointValue2 = ValueParsers.parseActiveChange(jsonReader, lottieComposition);
                    continue;
                }
                case 4: {
                    animatablePointValue = ValueParsers.parseActiveChange(jsonReader, lottieComposition);
                    continue;
                }
                case 3: {
                    // Only 1 means LINEAR and every other number gives RADIAL; if the key is
                    // absent, the type stays null.
                    if (jsonReader.nextInt() == 1) {
                        gradientType = GradientType.LINEAR;
                        continue;
                    }
                    gradientType = GradientType.RADIAL;
                    continue;
                }
                case 2: {
                    animatableIntegerValue = ValueParsers.parseMbr(jsonReader, lottieComposition);
                    continue;
                }
                case 1: {
                    jsonReader.beginObject();
                    // colorPoints starts at -1 and is passed to parseVolume as it stands when "k"
                    // is read. The count from "p" therefore takes effect only when "p" comes
                    // before "k" in the object.
                    int colorPoints = -1;
                    while (jsonReader.hasNext()) {
                        final int selectName2 = jsonReader.selectName(GradientFillParser.PROPERTIES);
                        if (selectName2 != 0) {
                            if (selectName2 != 1) {
                                jsonReader.skipName();
                                jsonReader.skipValue();
                            }
                            else {
                                gradientColor = ValueParsers.parseVolume(jsonReader, lottieComposition, colorPoints);
                            }
                        }
                        else {
                            colorPoints = jsonReader.nextInt();
                        }
                    }
                    // Closes the nested object so the outer loop resumes at the next key.
                    jsonReader.endObject();
                    continue;
                }
                case 0: {
                    s = jsonReader.nextString();
                    continue;
                }
            }
        }
        if (animatableIntegerValue == null) {
            // Fallback used when key "o" is missing: a single keyframe holding 100.
            animatableIntegerValue = new AnimatableIntegerValue(Collections.singletonList(new Keyframe<>(100)));
        }
        // The two trailing nulls fill constructor slots for which this parser reads no key.
        return new GradientFill(s, gradientType, fillType, gradientColor, animatableIntegerValue, animatablePointValue, animatablePointValue2, null, null, nextBoolean);
    }
}
