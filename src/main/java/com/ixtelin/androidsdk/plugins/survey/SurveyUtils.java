package com.ixtelin.androidsdk.plugins.survey;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.VectorDrawable;
import android.widget.TextView;

import com.ixtelin.androidsdk.core.IxtelinSDK;

/** Colour helpers for the survey screens and the flag that says a survey is on screen. */
public final class SurveyUtils {
    private static volatile boolean showing;

    private SurveyUtils() {}

    /** The colour written as "#rrggbb"/"#aarrggbb", else the colour resource given. */
    public static int parseColor(String color, int defaultColorRes) {
        if (color != null && !color.isEmpty()) {
            try {
                return Color.parseColor(color);
            } catch (IllegalArgumentException ignored) {
                // falls back to the default below
            }
        }
        Context context = IxtelinSDK.getContext();
        return context.getResources().getColor(defaultColorRes, null);
    }

    public static void applyGradientColor(int color, GradientDrawable drawable) {
        drawable.setColor(color);
    }

    public static void applyVectorColor(int color, VectorDrawable drawable) {
        drawable.setTint(color);
    }

    public static void applyTextColor(int color, TextView view) {
        view.setTextColor(color);
    }

    public static void setShowing(boolean value) {
        showing = value;
    }
}
