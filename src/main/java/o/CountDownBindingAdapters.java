/*
 * Data-binding adapters that attach a timer-end listener to a countdown text view and set it up
 * from layout attributes, doing nothing when the view is null.
 */
package o;

import com.app.dream11.ui.CountDownTimerTextView;

import common.CountDownTimerListener;

import java.util.Date;

public final class CountDownBindingAdapters {
    @androidx.databinding.BindingAdapter({"timerEndListener"})
    public static final void bindTimerEndListener(CountDownTimerTextView view,
            CountDownTimerListener listener) {
        if (view != null) {
            view.setOnCountDownTimerListener(listener);
        }
    }

    /**
     * With requireAll false, any of the three attributes may be absent and arrives as null; each
     * one is applied only when it is non-null.
     */
    @androidx.databinding.BindingAdapter(requireAll = false, value = {"endTimeForCountDown", "shouldAddSuffix",
            "suffixText"})
    public static final void bindCountDown(CountDownTimerTextView view,
            Date endTime,
            Boolean shouldAddSuffix,
            String suffixText) {
        if (shouldAddSuffix != null) {
            boolean flag = shouldAddSuffix;
            if (view != null) {
                view.setShouldShowSuffix(flag);
            }
        }
        // The end time is set before startCountDown runs, so the countdown starts from the new end
        // time.
        if (endTime != null) {
            if (view != null) {
                view.setEndTime(endTime);
            }
            if (view != null) {
                view.startCountDown();
            }
        }
        if (suffixText != null && view != null) {
            view.setSuffixText(suffixText);
        }
    }
}
