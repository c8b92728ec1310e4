package o;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import com.clevertap.android.pushtemplates.TemplateRenderer;

public class TimerCollapsedView extends TemplateBuilder {
    // Bit 8 of the mask marks the layout argument as omitted, so the default timer layout is used.
    public TimerCollapsedView(Context context, Integer countdownMillis, TemplateRenderer templateRenderer, int layoutId, int defaultsMask) {
        this(context, countdownMillis, templateRenderer, (defaultsMask & 8) != 0 ? R.layout.timer_collapsed : layoutId);
    }

    public TimerCollapsedView(Context context, Integer countdownMillis, TemplateRenderer renderer, int layoutId) {
        super(context, layoutId, renderer);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(renderer, "renderer");
        initViews();
        dispatchRecord(renderer.getPt_title());
        setTitle(renderer.getPt_msg());
        setMessage(renderer.getPt_bg());
        setBackgroundColor(renderer.getPt_bg());
        setIcon(renderer.getPt_title_clr());
        setTextColor(renderer.getPt_chrono_title_clr(), renderer.getPt_title_clr());
        setSubText(renderer.getPt_msg_clr());
        // countdownMillis is nullable in the signature but required here. A null fails before any
        // chronometer setup.
        Intrinsics.checkNotNull(countdownMillis);
        // The chronometer base uses the elapsedRealtime clock, so the end point is now plus the
        // countdown. For example, 30000 ms sets a base 30 s ahead.
        getRemoteViews().setChronometer(R.id.chronometer, SystemClock.elapsedRealtime() + countdownMillis.intValue(), null, true);
        // Countdown mode is only available from API 24. Below that, the chronometer is not
        // switched to counting down.
        if (Build.VERSION.SDK_INT >= 24) {
            getRemoteViews().setChronometerCountDown(R.id.chronometer, true);
        }
        // Runs last, so every view value set above is in place.
        buildNotification();
    }

    public final void setBackgroundColor(String color) {
        if (color != null) {
            // A null or empty color leaves the background untouched.
            if (color.length() > 0) {
                getRemoteViews().setInt(R.id.chronometer, "setBackgroundColor", ColorParser.parseOrDefault(color, "#FFFFFF"));
            }
        }
    }

    public final void setTextColor(String color, String fallbackColor) {
        // The first color wins, then the fallback. Null and empty count as absent. With neither
        // given, the text color stays unchanged. White and black are the parse defaults.
        if (color != null && color.length() > 0) {
            getRemoteViews().setTextColor(R.id.chronometer, ColorParser.parseOrDefault(color, "#000000"));
        } else if (fallbackColor != null && fallbackColor.length() > 0) {
            getRemoteViews().setTextColor(R.id.chronometer, ColorParser.parseOrDefault(fallbackColor, "#000000"));
        }
    }
}
