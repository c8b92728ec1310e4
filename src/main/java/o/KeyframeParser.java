/*
 * Parses a gradient from a flat JSON number list into color stops, then folds any trailing opacity
 * stops into them. parse reads every number, widens a lone stop, and turns each group of four into
 * a position and an opaque RGB color. mergeStops takes the remaining (position, opacity) pairs and
 * computes a color with alpha at every position of both sets, using interpolateColor and
 * interpolateAlpha. colorStopCount carries over between calls, because parse may assign it.
 */
package o;

import android.graphics.Color;

import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.MiscUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class KeyframeParser implements app.ValueParser<Object> {
    /**
     * Used by both parse and mergeStops; parse overwrites it when it widens a lone stop or infers
     * the count.
     */
    private int colorStopCount;

    @Override
    public Object parse(JsonReader jsonReader, float f) throws IOException {
        return parse(jsonReader);
    }

    public KeyframeParser(int i) {
        this.colorStopCount = i;
    }

    public GradientColor parse(JsonReader jsonReader) throws IOException {
        boolean z;
        List arrayList = new ArrayList();
        // The numbers may come bare or wrapped in an array; the array begin and end are consumed
        // only for the wrapped form.
        if (jsonReader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            jsonReader.beginArray();
        }
        while (jsonReader.hasNext()) {
            arrayList.add(Float.valueOf((float) jsonReader.nextDouble()));
        }
        // A single stop starting at 1.0 is widened to two identical stops.
        if (arrayList.size() == 4 && ((Float) arrayList.get(0)).floatValue() == 1.0f) {
            // e.g. [1, .2, .4, .6] becomes [0, .2, .4, .6, 1, .2, .4, .6]: the same color at both
            // ends.
            arrayList.set(0, Float.valueOf(0.0f));
            arrayList.add(Float.valueOf(1.0f));
            arrayList.add(arrayList.get(1));
            arrayList.add(arrayList.get(2));
            arrayList.add(arrayList.get(3));
            this.colorStopCount = 2;
        }
        if (z) {
            jsonReader.endArray();
        }
        // -1 means the count is taken as the list size divided by 4, e.g. 12 numbers give 3 stops.
        if (this.colorStopCount == -1) {
            this.colorStopCount = arrayList.size() / 4;
        }
        // If the list holds fewer than colorStopCount * 4 numbers, the get below throws
        // IndexOutOfBoundsException.
        float[] fArr = new float[this.colorStopCount];
        int[] iArr = new int[this.colorStopCount];
        int i = 0;
        int i2 = 0;
        // Each stop is four values: position, red, green, blue.
        for (int i3 = 0; i3 < this.colorStopCount * 4; i3++) {
            int i4 = i3 / 4;
            double floatValue = (double) ((Float) arrayList.get(i3)).floatValue();
            switch (i3 % 4) {
                case 0:
                    if (i4 > 0) {
                        float f = fArr[i4 - 1];
                        float f2 = (float) floatValue;
                        // An equal or earlier position becomes its own value plus 0.01, e.g. 0.5
                        // after 0.5 becomes 0.51.
                        if (f >= f2) {
                            fArr[i4] = f2 + 0.01f;
                            break;
                        }
                    }
                    fArr[i4] = (float) floatValue;
                    break;
                case 1:
                    // Channels scale from 0..1 to 0..255 and truncate, e.g. 0.5 gives 127; the
                    // color is written only at the blue value and is always fully opaque.
                    i2 = (int) (floatValue * 255.0d);
                    break;
                case 2:
                    i = (int) (floatValue * 255.0d);
                    break;
                case 3:
                    iArr[i4] = Color.argb(255, i2, i, (int) (255.0d * floatValue));
                    break;
            }
        }
        return mergeStops(new GradientColor(fArr, iArr), arrayList);
    }

    // Merges the trailing (position, opacity) pairs into the color stops.
    private GradientColor mergeStops(GradientColor colorGradient, List<Float> list) {
        int i = this.colorStopCount;
        int i2 = i * 4;
        if (list.size() <= i2) {
            return colorGradient;
        }
        int c = 0;
        float[] positions = colorGradient.getPositions();
        int[] colors = colorGradient.getColors();
        int size = (list.size() - i2) / 2;
        float[] fArr = new float[size];
        float[] fArr2 = new float[size];
        int i3 = 0;
        for (int i4 = i2; i4 < list.size(); i4++) {
            // Since i2 is a multiple of 4, even absolute indexes hold opacity positions and odd
            // ones hold opacities.
            if (i4 % 2 == 0) {
                fArr[i3] = list.get(i4).floatValue();
            } else {
                fArr2[i3] = list.get(i4).floatValue();
                i3++;
            }
        }
        int i5 = this.colorStopCount + size;
        float[] fArr3 = new float[i5];
        int[] iArr = new int[i5];
        System.arraycopy(colorGradient.getPositions(), 0, fArr3, 0, this.colorStopCount);
        System.arraycopy(fArr, 0, fArr3, this.colorStopCount, size);
        // Both position sets are merged and sorted with duplicates kept; the binary searches
        // assume the opacity positions are already ascending.
        Arrays.sort(fArr3);
        while (c < i5) {
            float f = fArr3[c];
            int binarySearch = Arrays.binarySearch(positions, f);
            int binarySearch2 = Arrays.binarySearch(fArr, f);
            // A position that is not a color stop, or that matches an opacity stop after the
            // first, gets an interpolated color with that opacity. When there is no exact match,
            // the insertion point picks the next opacity stop.
            if (binarySearch < 0 || binarySearch2 > 0) {
                if (binarySearch2 < 0) {
                    binarySearch = -(binarySearch2 + 1);
                } else {
                    binarySearch = binarySearch2;
                }
                iArr[c] = interpolateColor(f, fArr2[binarySearch], positions, colors);
            } else {
                // Worked case: colors at 0 and 1, opacity 1.0 at 0 and 0.4 at 0.5. At 0.5 no color
                // stop matches, so the color is blended halfway with alpha 102. At 1 the color
                // stop matches, so that color keeps the last opacity, also alpha 102.
                iArr[c] = interpolateAlpha(f, colors[binarySearch], fArr, fArr2);
            }
            c++;
        }
        return new GradientColor(fArr3, iArr);
    }

    private static int interpolateColor(float f, float f2, float[] fArr, int[] iArr) {
        // f2 is an opacity from 0 to 1 that becomes alpha; with fewer than two stops, or f at the
        // first position, the first color returns with its own alpha.
        if (iArr.length < 2 || f == fArr[0]) {
            return iArr[0];
        }
        for (int i = 1; i < fArr.length; i++) {
            float f3 = fArr[i];
            // Picks the first stop at or after f, else the last. The fraction is (f - previous) /
            // span, e.g. 0.25 between 0 and 1 gives 0.25; past the last stop it exceeds 1.
            if (f3 >= f || i == fArr.length - 1) {
                float f4 = f3 - fArr[i - 1];
                float f5 = (f - fArr[i - 1]) / f4;
                int i2 = iArr[i];
                int i3 = iArr[i - 1];
                int red = Color.red(i2);
                int red2 = Color.red(i3);
                int green = Color.green(i2);
                int green2 = Color.green(i3);
                int blue = Color.blue(i2);
                int blue2 = Color.blue(i3);
                return Color.argb((int) (f2 * 255.0f), MiscUtils.lerp(red2, red, f5), MiscUtils.lerp(green2, green, f5), MiscUtils.lerp(blue2, blue, f5));
            }
        }
        throw new IllegalArgumentException("Unreachable code.");
    }

    private static int interpolateAlpha(float f, int i, float[] fArr, float[] fArr2) {
        float f2;
        if (fArr2.length < 2 || f <= fArr[0]) {
            return Color.argb((int) (fArr2[0] * 255.0f), Color.red(i), Color.green(i), Color.blue(i));
        }
        for (int i2 = 1; i2 < fArr.length; i2++) {
            float f3 = fArr[i2];
            if (f3 >= f || i2 == fArr.length - 1) {
                // Past the last opacity stop, the last opacity is used as is instead of being
                // extrapolated.
                if (f3 <= f) {
                    f2 = fArr2[i2];
                } else {
                    float f4 = fArr[i2 - 1];
                    f2 = MiscUtils.lerp(fArr2[i2 - 1], fArr2[i2], (f - f4) / (f3 - f4));
                }
                return Color.argb((int) (f2 * 255.0f), Color.red(i), Color.green(i), Color.blue(i));
            }
        }
        throw new IllegalArgumentException("Unreachable code.");
    }
}
