/*
 * Holds theme colors as hex strings in static fields, which applyJson fills, and offers helpers
 * that turn colors into ints and apply them to drawables, checkboxes and progress bars. The fields
 * are static, so applyJson on any instance changes the values every caller sees. Keys whose value
 * fails isValidColor keep their previous value. Apart from parseColorOrDefault, the helpers take
 * colors that are already parsed ints.
 */
package sdk;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.CompoundButtonCompat;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import common.ViewUtils;

public class ThemeColors {

    public static String backgroundColor;
    public static String titleColor;
    public static String descriptionColor;
    public static String optionTextColor;
    public static String optionBackgroundColor;
    public static String optionBorderColor;
    public static  String buttonBackgroundColor;
    public static String buttonTextColor;
    public static String progressValueColor;
    public static String progressBackgroundColor;

    /**
     * Accepts '#' followed by exactly 6 or 8 hex digits. "#fff" and "ff0000" are rejected.
     */
    public static boolean isValidColor(String color){

        if(color == null)
            return  false;
        String pattern = "^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{8})$";
        //Matching the compiled pattern in the String
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(color);
        return m.matches();
    }


    /**
     * Invalid input gives 0, and a 7-character value is fully opaque. For 9 characters, the first
     * two hex digits after '#' are the alpha. Example: "#80FF0000" reads "80", giving 128.
     */
    public static int alphaOf(String value){

        if(!isValidColor(value))
            return 0;
        if(value.length()!=9)
            return 255;

        String alpha = value.substring(1,3);

        return Integer.parseInt(alpha,16);
    }

    public static int parseColorOrDefault(Context context, String color, int defaultId){

        if(color == null){
            // The mask plus %08x gives an 8-digit "#aarrggbb" string that Color.parseColor
            // accepts. Example: opaque white becomes "#ffffffff". A non-null color goes straight
            // to parseColor, which throws on an unknown format.
            color = String.format("#%08x", (0xffffffff & ContextCompat.getColor(context,defaultId)));
        }

        return Color.parseColor(color);
    }

    public static Drawable createStrokedDrawable(Context context, int drawableId, int strokeColor, int strokeWidth, int color){

        Drawable drawable = AppCompatResources.getDrawable(context,drawableId);
        // Converts dp to pixels using the display density, truncated by the cast. Example: 2dp at
        // density 3.0 gives 6px.
        int strokeInPixels = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,strokeWidth, context.getResources().getDisplayMetrics());
        GradientDrawable shape = null;
        if(drawable!=null){
            // The resource must be a shape (GradientDrawable), or the cast throws
            // ClassCastException. mutate() keeps setStroke and setColor from changing the constant
            // state shared by other drawables from this resource.
            shape = (GradientDrawable) drawable.mutate();
            shape.setStroke(strokeInPixels,strokeColor);
            shape.setColor(color);
        }else{
            shape = new GradientDrawable();
        }
        return shape;

    }

    /**
     * The resource must be a LayerDrawable whose outer_circle layer is a GradientDrawable. The
     * inner layer is filled via SRC_IN, and the outer ring gets a 2-pixel stroke in raw pixels,
     * not dp.
     */
    public static Drawable tintRadioButton(Context context, int drawableId, int color){

        LayerDrawable layerDrawable = (LayerDrawable) AppCompatResources.getDrawable(context,drawableId);
        Drawable innerShape = layerDrawable.findDrawableByLayerId(R.id.inner_circle);
        Drawable outerShape = layerDrawable.findDrawableByLayerId(R.id.outer_circle);
        if(innerShape!=null && outerShape!=null) {
            innerShape.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            ((GradientDrawable) outerShape).setStroke(2, color);
        }
        return layerDrawable;
    }

    /**
     * Checked and unchecked map to the same color, so the box shows this color in both states.
     */
    public static void tintCheckBox(CheckBox checkBox, int color){
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked}, // un checked
                new int[]{android.R.attr.state_checked}  // checked
        };

        int[] colors = new int[]{
                color,
                color
        };

        CompoundButtonCompat.setButtonTintList(checkBox,new ColorStateList(states,colors));

    }


    public static void setProgressTint(ProgressBar progressBar, int color){

        progressBar.setProgressTintList(ColorStateList.valueOf(color));

    }

    /**
     * SRC mode is set only when a theme progress background was configured, so that tint replaces
     * the track color instead of blending with it.
     */
    public static void setProgressBackground(ProgressBar progressBar, int color){
        progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(color));
        if(progressBackgroundColor!=null)
            progressBar.setProgressBackgroundTintMode(PorterDuff.Mode.SRC);
    }

    /**
     * Copies the constant state and mutates it so this drawable's changes stay separate from other
     * uses of the resource. cornerRadius and strokeWidth are in dp, and the resource must be a
     * shape (GradientDrawable).
     */
    public static Drawable createDrawable(Context context, int drawableId, int cornerRadius, int color, int strokeWidth, int strokeColor){

        Drawable drawable = AppCompatResources.getDrawable(context,drawableId).getConstantState().newDrawable().mutate();
        GradientDrawable shape = new GradientDrawable();

        int radius = (int)ViewUtils.dpToPx(cornerRadius);

        if(drawable!=null){
            shape = (GradientDrawable) drawable;
            shape.setColor(color);
            shape.setCornerRadius((int)radius);
            shape.setStroke((int)ViewUtils.dpToPx(strokeWidth),strokeColor);
        }else{
            shape = new GradientDrawable();
        }
        return shape;

    }

    /**
     * DrawableCompat.wrap makes setTint work on all API levels. A missing resource yields an empty
     * GradientDrawable.
     */
    public static Drawable tintDrawable(Context context, int drawableId, int color){

        Drawable drawable = AppCompatResources.getDrawable(context,drawableId);
        Drawable wrap;

        if(drawable!=null){
            wrap = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(wrap, color);
            return wrap;
        }
        return new GradientDrawable();

    }

    /**
     * Same as createStroked... but leaves the shape's fill color unchanged.
     */
    public static Drawable strokeDrawable(Context context, int drawableId, int strokeColor, int strokeWidth){


        Drawable drawable = AppCompatResources.getDrawable(context,drawableId);

        int strokeInPixels = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,strokeWidth, context.getResources().getDisplayMetrics());

        GradientDrawable shape = null;

        if(drawable!=null){
            shape = (GradientDrawable) drawable.mutate();
            shape.setStroke(strokeInPixels,strokeColor);
        }else{
            shape = new GradientDrawable();
        }

        return shape;
    }

    /**
     * Unknown keys are ignored. A key whose value cannot be read as a string is logged, and the
     * loop continues with the next key.
     */
    public void applyJson(JSONObject jsonObject){

        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()){
            String key = keys.next();
            try {
                String color = jsonObject.getString(key);
                if(!isValidColor(color))
                    continue;

                switch (key){
                    case "background":{
                        backgroundColor = color;
                        break;
                    }
                    case "title":{
                        titleColor = color;
                        break;
                    }
                    case "description":{
                        descriptionColor = color;
                        break;
                    }
                    case "optionText":{
                        optionTextColor = color;
                        break;
                    }
                    case "optionBackground":{
                        optionBackgroundColor = color;
                        break;
                    }
                    case "optionBorder":{
                        optionBorderColor = color;
                        break;
                    }
                    case "buttonBackground":{
                        buttonBackgroundColor = color;
                        break;
                    }
                    case "buttonText":{
                        buttonTextColor = color;
                        break;
                    }
                    case "progressValue":{
                        progressValueColor = color;
                        break;
                    }
                    case "progressBackground":{
                        progressBackgroundColor = color;
                        break;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }
}
