package com.app.dream11.ui

import android.content.Context
import android.util.AttributeSet
import com.app.dream11.R
import common.CountDownTimerListener
import common.TimeLeftFormatter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Date
import java.util.concurrent.TimeUnit

class CountDownTimerTextView : CustomTextView {

    private var timeLeft: TimeLeftFormatter? = null
    private var disposables = CompositeDisposable()
    private var isTimerPaused = false
    private var countDownTimerListener: CountDownTimerListener? = null
    private var endTime: Date? = null

    /**
     * Every assignment restarts the timer with a fresh formatter; a value of 0 or below leaves it
     * stopped.
     */
    var endTimeEpoch: Long = 0
        set(endTime) {
            field = endTime
            // The old subscription is disposed first, so two intervals never update the text at
            // once.
            stopTimer()
            timeLeft = TimeLeftFormatter(endTimeEpoch)
            startTimer()
        }

    private var showSuffix = true
    private var suffixText = " left"
    private var daysText = "days"

    constructor(context: Context) : super(context) {
        suffixText = context.getString(R.string.timer_left)
        daysText = context.getString(R.string.days_left)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CountDownTimerTextView)
        try {
            setPaused(a.getBoolean(R.styleable.CountDownTimerTextView_isTimerPaused, false))
            suffixText = context.getString(R.string.timer_left)
            daysText = context.getString(R.string.days_left)
        } finally {
            a.recycle()
        }
    }

    /**
     * set the completion time of the timer
     *
     * @param endTime completion time
     */
    fun setEndTime(endTime: Date?) {
        // A null date is ignored, keeping the previous end time and the running timer.
        endTime?.let {
            this.endTime = it
            endTimeEpoch = it.time
        }
    }

    /**
     * decide if the suffix should be added to the timer string
     *
     * @param shouldShowSuffix true if suffix should be added
     */
    fun setShouldShowSuffix(shouldShowSuffix: Boolean) {
        this.showSuffix = shouldShowSuffix
    }

    /**
     * set suffix for timer string
     *
     * @param suffixText suffix text
     */
    fun setSuffixText(suffixText: String) {
        this.suffixText = suffixText
    }

    /**
     * set text for days
     *
     * @param daysText days text
     */
    fun setDaysText(daysText: String) {
        this.daysText = daysText
    }

    /**
     * set countdown timer event listener
     *
     * @param countDownTimerListener listener
     */
    fun setOnCountDownTimerListener(countDownTimerListener: CountDownTimerListener?) {
        this.countDownTimerListener = countDownTimerListener
    }

    /** Starts (or restarts) the countdown to the end time set. */
    fun startCountDown() = startTimer()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detaching disposes the interval, so it is restarted here when the view is reattached.
        startTimer()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopTimer()
    }

    private fun setPaused(pause: Boolean) {
        isTimerPaused = pause
        if (pause) {
            startTimer()
        } else {
            stopTimer()
        }
    }

    private fun showText(text: String) {
        setText(text)
    }

    private fun startTimer() {
        if (!isTimerPaused && endTimeEpoch > 0) {
            // A disposed CompositeDisposable rejects new additions, so a fresh one replaces it
            // before subscribing.
            disposables.dispose()
            disposables = CompositeDisposable()
            // The first tick waits until the next whole second, e.g. 700 ms at 12.300 s, then
            // ticks every 1000 ms on the main thread.
            disposables.add(
                Observable
                    .interval(1000 - Date().time % 1000, 1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { updateText() })
        } else {
            stopTimer()
        }
    }

    fun updateText() {
        val string = timeLeft?.remainingText()
        // Null from the formatter means time is up. The listener gets the stored Date, which is
        // null if only endTimeEpoch was set, and "0s" is still shown.
        if (string == null) {
            stopTimer()
            countDownTimerListener?.onTimerCompleted(endTime)
        }
        showText(formatText(string))
    }

    private fun formatText(text: String?): String {
        // Any "days" in the formatter text becomes daysText; the suffix, when enabled, is appended
        // even to "0s".
        var finalText = (text ?: "0s").replace("days", daysText)
        if (showSuffix) {
            finalText += suffixText
        }
        return finalText
    }

    private fun stopTimer() {
        try {
            // A failure while disposing is logged, not rethrown.
            disposables.dispose()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
