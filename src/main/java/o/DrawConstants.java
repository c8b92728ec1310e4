/*
 * Holds shared constant values: boxed Integer and Float numbers, default PointF and ScaleXY
 * instances, an empty ColorFilter and Integer array, the default Typeface, a 1x1 ALPHA_8 bitmap
 * and a fixed CharSequence. As interface fields they are implicitly public static final, created
 * once when the interface is initialized.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.PointF;
import android.graphics.Typeface;

import com.airbnb.lottie.value.ScaleXY;

public interface DrawConstants {

    Integer INT_ONE = 1;
    Integer INT_TWO = 2;
    Integer INT_THREE = 3;
    Integer INT_FOUR = 4;
    Integer INT_FIVE = 5;

    /**
     * Each PointF, ScaleXY, ColorFilter and Bitmap here is a single shared mutable object, so a
     * change made through one reader is seen by all others.
     */
    PointF POINT_ORIGIN_A = new PointF();
    PointF POINT_ORIGIN_B = new PointF();
    Float FLOAT_FIFTEEN = 15f;
    Float FLOAT_SIXTEEN = 16f;
    Float FLOAT_SEVENTEEN = 17f;
    PointF POINT_ORIGIN_C = new PointF();
    PointF POINT_ORIGIN_D = new PointF();
    Float FLOAT_ZERO = 0f;
    PointF POINT_ORIGIN_E = new PointF();
    ScaleXY SCALE_ONE = new ScaleXY();

    Float FLOAT_ONE = 1f;
    /**
     * Each alias holds the very same boxed object as the field it copies, so == also finds them
     * equal.
     */
    Float FLOAT_ZERO_ALIAS = FLOAT_ZERO;
    Float FLOAT_ZERO_ALIAS_2 = FLOAT_ZERO_ALIAS;
    Float FLOAT_TWO = 2f;
    Float FLOAT_THREE = 3f;
    Float FLOAT_FOUR = 4f;
    Float FLOAT_FIVE = 5f;
    Float FLOAT_SIX = 6f;
    Float FLOAT_SEVEN = 7f;
    Float FLOAT_EIGHT = 8f;
    Float FLOAT_NINE = 9f;
    Float FLOAT_TEN = 10f;
    Float FLOAT_ELEVEN = 11f;
    Float FLOAT_TWELVE = 12f;
    Float FLOAT_TWELVE_ONE = 12.1f;
    Float FLOAT_THIRTEEN = 13f;
    Float FLOAT_FOURTEEN = 14f;
    Float FLOAT_FIFTEEN_ALIAS = FLOAT_FIFTEEN;
    Float FLOAT_SIXTEEN_ALIAS = FLOAT_SIXTEEN;
    Float FLOAT_SEVENTEEN_ALIAS = FLOAT_SEVENTEEN;
    Float FLOAT_EIGHTEEN = 18f;
    ColorFilter COLOR_FILTER_EMPTY = new ColorFilter();
    Integer[] EMPTY_INTEGER_ARRAY = new Integer[0];
    Typeface TYPEFACE_DEFAULT = Typeface.DEFAULT;
    Bitmap ONE_PIXEL_BITMAP = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);

    /**
     * Set once from createExtraCallbackText when the interface is initialized.
     */
    CharSequence EXTRA_CALLBACK_TEXT = createExtraCallbackText();

    static CharSequence createExtraCallbackText() {
        return "dynamic_text";
    }
}
