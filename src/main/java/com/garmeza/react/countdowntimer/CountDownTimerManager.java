/*
 * Exposes a countdown text view to React Native under the name CountDownTimerText. React calls
 * createViewInstance once per mounted component, then applies each JS prop through the ReactProp
 * setters, which turn strings and flags into calls on that CountDownTimerTextView. String props
 * are normalised before they reach the view: a colour that cannot be parsed and an unknown gravity
 * are ignored, an unknown font name falls back to regular, and an empty prefix or suffix turns its
 * display off. The manager also exports onTimerEnd as a bubbling event so JS components can
 * subscribe to it.
 */
package com.garmeza.react.countdowntimer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.garmeza.react.countdowntimer.view.CountDownTimerTextView;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.views.text.ReactTextViewManager;

import java.util.Map;

import com.facebook.react.common.MapBuilder;
import util.FontCache;
import shared.NumberParser;
import shared.R;

public final class CountDownTimerManager extends ReactTextViewManager {
    private final ReactApplicationContext context;
    /**
     * getName returns this value, so JS must use this exact string as the component name.
     */
    private final String REACT_CLASS = "CountDownTimerText";

    public CountDownTimerManager(ReactApplicationContext context) {
        super();
        this.context = context;
    }

    public final ReactApplicationContext getContext() {
        return context;
    }

    public final String getREACT_CLASS() {
        return REACT_CLASS;
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public CountDownTimerTextView createViewInstance(ThemedReactContext reactContext) {
        // A new view is built for each mounted component, and the manager keeps no reference to
        // it, so all per-timer state lives in the view.
        CountDownTimerTextView countDownTimerTextView = new CountDownTimerTextView(reactContext);
        return countDownTimerTextView;
    }

    @ReactProp(
            name = "shouldSetTimeOnEachTicker"
    )
    public final void setShouldSetTimeOnEachTicker(CountDownTimerTextView countDownTimerTextView, boolean isShouldSetTimeOnEachTicker) {
        countDownTimerTextView.setShouldSetTimeOnEachTicker(isShouldSetTimeOnEachTicker);
    }

    @ReactProp(
            name = "matchStartTime"
    )
    public final void setMatchStartTime(CountDownTimerTextView countDownTimerTextView, String startTime) {
        // The matchStartTime prop is stored as the view's end epoch; the parse is given 0L as its
        // default.
        countDownTimerTextView.setEndTimeEpoch(NumberParser.parseLongOrDefault(startTime, 0L));
    }

    @ReactProp(
            name = "textSize"
    )
    public final void setTextSize(CountDownTimerTextView countDownTimerTextView, int size) {
        countDownTimerTextView.setTextSize(size);
    }

    @ReactProp(
            name = "textColor"
    )
    public final void setTextColor(CountDownTimerTextView countDownTimerTextView, String color) {

        // A null or malformed colour string makes parseColor throw, and the empty catch then
        // leaves the previous text colour in place.
        try {
            countDownTimerTextView.setTextColor(Color.parseColor(color));
        } catch (Exception exception) {
        }

    }

    @ReactProp(
            name = "typeface"
    )
    public final void setTypeFace(CountDownTimerTextView countDownTimerTextView, String typeFace) {
        Context context = countDownTimerTextView.getContext();
        countDownTimerTextView.setTypeface(this.getTypeFace(context, typeFace), this.getFontType(typeFace));
    }

    @ReactProp(
            name = "gravity"
    )
    public final void setGravity(CountDownTimerTextView countDownTimerTextView, String gravity) {
        // Switching on hashCode selects a case, and the equals check inside guards against other
        // strings with the same hash; a null gravity maps to 0, which no case matches. Matching is
        // case-sensitive, so "end" or "LEFT" changes nothing.
        switch(gravity == null ? 0 : gravity.hashCode()) {
            case 68795:
                if (gravity.equals("END")) {
                    // These three values are Android's Gravity.END, Gravity.START and
                    // Gravity.CENTER constants.
                    countDownTimerTextView.setGravity(8388613);
                }
                break;
            case 79219778:
                if (gravity.equals("START")) {
                    countDownTimerTextView.setGravity(8388611);
                }
                break;
            case 1984282709:
                if (gravity.equals("CENTER")) {
                    countDownTimerTextView.setGravity(17);
                }
        }

    }

    @ReactProp(
            name = "suffix"
    )
    public final void setAppendText(CountDownTimerTextView countDownTimerTextView, String suffixText) {
        // A null or empty suffix hides the suffix and resets its text to "", so nothing left over
        // from an earlier prop value is shown.
        boolean hasSuffix = suffixText != null && suffixText.length() > 0;
        if (hasSuffix) {
            countDownTimerTextView.setShouldShowSuffix(true);
            countDownTimerTextView.setSuffixText(suffixText);
        } else {
            countDownTimerTextView.setShouldShowSuffix(false);
            countDownTimerTextView.setSuffixText("");
        }

    }

    @ReactProp(
            name = "prefix"
    )
    public final void setPrependText(CountDownTimerTextView countDownTimerTextView, String prefixText) {
        // Uses the same rule as the suffix: a null or empty prefix hides it and clears its text.
        boolean hasPrefix = prefixText != null && prefixText.length() > 0;
        if (hasPrefix) {
            countDownTimerTextView.setShouldShowPrefix(true);
            countDownTimerTextView.setPrefixText(prefixText);
        } else {
            countDownTimerTextView.setShouldShowPrefix(false);
            countDownTimerTextView.setPrefixText("");
        }

    }

    @ReactProp(
            name = "shouldShowSeconds"
    )
    public final void setShowSecondsFlag(CountDownTimerTextView countDownTimerTextView, boolean suffixSeconds) {
        // Both branches pass the prop value on unchanged.
        if (suffixSeconds) {
            countDownTimerTextView.setShouldShowSeconds(suffixSeconds);
        } else {
            countDownTimerTextView.setShouldShowSeconds(false);
        }

    }

    @ReactProp(
            name = "showSecondsWithFormat"
    )
    public final void setShowSecondsFlagWithFormat(CountDownTimerTextView countDownTimerTextView, boolean suffixSeconds) {
        if (suffixSeconds) {
            countDownTimerTextView.setShowSecondsWithFormat(suffixSeconds);
        } else {
            countDownTimerTextView.setShowSecondsWithFormat(false);
        }

    }

    @ReactProp(name = "showColonInTimer")
    public final void setShowColonFlagInTimer(CountDownTimerTextView countDownTimerTextView, boolean isShowColonInTimer) {
        countDownTimerTextView.setShowColonInTimer(isShowColonInTimer);
    }

    /**
     * 1 and 0 are Typeface.BOLD and Typeface.NORMAL; only the exact string "BOLD" picks bold.
     */
    private final int getFontType(String typeFace) {
        return "BOLD".equals(typeFace) ? 1 : 0;
    }

    private Typeface getTypeFace(Context context, String typeFace) {
        // The font name comes from a string resource; "BOLD" selects the bold resource, and any
        // other value, null included, selects the regular one.
        return "BOLD".equals(typeFace) ? FontCache.getTypeface(context, context.getResources().getString(R.string.D11Font_Bold)): FontCache.getTypeface(context, context.getResources().getString(R.string.D11Font_Regular));
    }

    @Override
    public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
        // Maps the native event onTimerEnd to a bubbled registration of the same name, so JS
        // components can receive it through an onTimerEnd prop.
        return MapBuilder.<String, Object>builder()
                .put("onTimerEnd", MapBuilder.of("phasedRegistrationNames", MapBuilder.of("bubbled", "onTimerEnd")))
                .build();
    }
}
