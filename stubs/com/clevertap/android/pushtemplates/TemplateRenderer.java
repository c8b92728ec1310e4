// Stand-in for CleverTap push templates' TemplateRenderer (com.clevertap.android:push-templates is
// not served: 1.2.0 and 1.2.4 refused). The tree holds copies of the library's styles and content
// views (o/BaseNotificationBuilder and the o/*Template styles, o/TimerCollapsedView,
// internal/TimerContentView...) that read the push's template keys through it. This stand-in only
// reads those keys from the push extras ("pt_*", with the core SDK's "nt"/"nm" title and message as
// fallbacks, as CleverTap documents for templates); it renders nothing itself.
package com.clevertap.android.pushtemplates;

import android.content.Context;
import android.os.Bundle;

public class TemplateRenderer {
    private final String pt_title;
    private final String pt_msg;
    private final String pt_msg_summary;
    private final String pt_subtitle;
    private final String pt_title_clr;
    private final String pt_msg_clr;
    private final String pt_bg;
    private final String pt_big_img;
    private final String pt_small_icon_clr;
    private final String pt_chrono_title_clr;
    private final int pt_timer_threshold;
    private final int pt_timer_end;
    private final int smallIcon;

    public TemplateRenderer(Context context, Bundle extras) {
        pt_title = orFallback(extras.getString("pt_title"), extras.getString("nt"));
        pt_msg = orFallback(extras.getString("pt_msg"), extras.getString("nm"));
        pt_msg_summary = extras.getString("pt_msg_summary");
        pt_subtitle = extras.getString("pt_subtitle");
        pt_title_clr = extras.getString("pt_title_clr");
        pt_msg_clr = extras.getString("pt_msg_clr");
        pt_bg = extras.getString("pt_bg");
        pt_big_img = extras.getString("pt_big_img");
        pt_small_icon_clr = extras.getString("pt_small_icon_clr");
        pt_chrono_title_clr = extras.getString("pt_chrono_title_clr");
        pt_timer_threshold = intValue(extras.getString("pt_timer_threshold"), -1);
        pt_timer_end = intValue(extras.getString("pt_timer_end"), -1);
        // The notification's small icon: the app's own icon (the core SDK's default for pushes).
        smallIcon = context.getApplicationInfo().icon;
    }

    private static String orFallback(String value, String fallback) {
        return value != null && !value.isEmpty() ? value : fallback;
    }

    // Push extras carry numbers as strings; a missing or malformed value gives the default.
    private static int intValue(String value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public String getPt_title() { return pt_title; }

    public String getPt_msg() { return pt_msg; }

    public String getPt_msg_summary() { return pt_msg_summary; }

    public String getPt_subtitle() { return pt_subtitle; }

    public String getPt_title_clr() { return pt_title_clr; }

    public String getPt_msg_clr() { return pt_msg_clr; }

    public String getPt_bg() { return pt_bg; }

    public String getPt_big_img() { return pt_big_img; }

    public String getPt_small_icon_clr() { return pt_small_icon_clr; }

    public String getPt_chrono_title_clr() { return pt_chrono_title_clr; }

    public int getPt_timer_threshold() { return pt_timer_threshold; }

    public int getPt_timer_end() { return pt_timer_end; }

    public int getSmallIcon() { return smallIcon; }
}
