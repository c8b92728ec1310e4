/*
 * Builds a GradientStroke from one JSON object by reading its keys in a single pass and keeping
 * the last value seen for each. Each key is matched against a fixed option list, and nested values
 * go to ValueParsers, which returns the animatable forms. The nested "g" object and the "d" array
 * are walked with their own smaller option lists. Keys that never appear leave their locals at
 * null, zero or false. The one exception is the integer value read under "o", which falls back to
 * a constant.
 */
package o;

import app.ValueParsers;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.content.GradientStroke;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class GradientStrokeParser {
  /**
   * selectName returns the position in this list, so switch cases 0 to 11 depend on this exact
   * order; an unknown key gives -1 and goes to the default branch.
   */
  private static final JsonReader.Options NAMES =
      JsonReader.Options.of("nm", "g", "o", "t", "s", "e", "w", "lc", "lj", "ml", "hd", "d");
  private static final JsonReader.Options POSITION_KEYS = JsonReader.Options.of("p", "k");
  private static final JsonReader.Options NAME_VALUE_KEYS = JsonReader.Options.of("n", "v");

  static GradientStroke parse(JsonReader reader, LottieComposition composition) throws IOException {
    String name = null;
    ShapeStroke.LineCapType capType = null;
    ShapeStroke.LineJoinType joinType = null;
    float miterLimit = 0;
    AnimatableFloatValue offset = null;
    GradientType type = null;
    AnimatablePointValue startPoint = null;
    AnimatablePointValue endPoint = null;
    AnimatableIntegerValue integerValue = null;
    AnimatableGradientColorValue gradientColor = null;
    AnimatableFloatValue width = null;
    boolean hidden = false;
    List<AnimatableFloatValue> list = new ArrayList<>();
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          reader.beginObject();
          // "p" holds the point count that the "k" value is parsed with.
          int pointCount = -1;
          while (reader.hasNext()) {
            int selectedPosition = reader.selectName(POSITION_KEYS);
            if (selectedPosition != 0) {
              if (selectedPosition != 1) {
                reader.skipName();
                reader.skipValue();
              } else {
                // The count is whatever "p" set earlier in this object, so if "k" comes before "p"
                // the parser receives -1.
                gradientColor = ValueParsers.parseVolume(reader, composition, pointCount);
              }
            } else {
              pointCount = reader.nextInt();
            }
          }
          reader.endObject();
          break;
        case 2:
          integerValue = ValueParsers.parseMbr(reader, composition);
          break;
        case 3:
          // Only 1 gives LINEAR; 2 or any other number gives RADIAL.
          type = (reader.nextInt() == 1 ? GradientType.LINEAR : GradientType.RADIAL);
          break;
        case 4:
          startPoint = ValueParsers.parseActiveChange(reader, composition);
          break;
        case 5:
          endPoint = ValueParsers.parseActiveChange(reader, composition);
          break;
        case 6:
          width = ValueParsers.parse(reader, composition);
          break;
        case 7:
          // The JSON value is 1-based: 1 picks the first constant, 2 the second; 0 or a value past
          // the last constant throws ArrayIndexOutOfBoundsException.
          capType = ShapeStroke.LineCapType.values()[reader.nextInt() - 1];
          break;
        case 8:
          // Same 1-based mapping as the cap type above.
          joinType = ShapeStroke.LineJoinType.values()[reader.nextInt() - 1];
          break;
        case 9:
          miterLimit = (float) reader.nextDouble();
          break;
        case 10:
          hidden = reader.nextBoolean();
          break;
        case 11:
          reader.beginArray();
          while (reader.hasNext()) {
            String dashName = null;
            AnimatableFloatValue dashValue = null;
            reader.beginObject();
            while (reader.hasNext()) {
              int selectedPosition = reader.selectName(NAME_VALUE_KEYS);
              if (selectedPosition != 0) {
                if (selectedPosition != 1) {
                  reader.skipName();
                  reader.skipValue();
                } else {
                  dashValue = ValueParsers.parse(reader, composition);
                }
              } else {
                dashName = reader.nextString();
              }
            }
            reader.endObject();
            // An entry named "o" becomes the dash offset, "d" and "g" entries join the dash list
            // in array order, and other names are dropped.
            if (dashName.equals("o")) {
              offset = dashValue;
            } else if (dashName.equals("d") || dashName.equals("g")) {
              // The flag is set on the whole composition, not only on this stroke.
              composition.setHasDashPattern(true);
              list.add(dashValue);
            }
          }
          reader.endArray();
          // For example [d:5] becomes [5, 5], while [d:5, g:3] keeps its two entries.
          if (list.size() == 1) {
            // A single dash element is added a second time.
            list.add(list.get(0));
          }
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }

    if (integerValue == null) {
      // Default to a single keyframe of 100 when the value is absent.
      integerValue = new AnimatableIntegerValue(
          Collections.singletonList(new Keyframe<Integer>(100)));
    }

    // Fields never set reach the constructor as null; miterLimit stays 0 and hidden stays false.
    return new GradientStroke(name, type, gradientColor, integerValue, startPoint, endPoint, width,
        capType, joinType, miterLimit, list, offset, hidden);
  }
}
