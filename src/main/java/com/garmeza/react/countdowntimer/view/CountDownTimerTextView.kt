/*
 * Shows a live countdown in a React Native text view and tells JS when it reaches zero. Props land
 * in private fields through the setters. Ticking is scheduled when the view attaches or the
 * seconds flag changes, and detaching cancels it. Each tick runs on the main thread, formats the
 * gap between endTimeEpoch and the current time, wraps it in the prefix and suffix, and sets the
 * text. A null result from the formatter stops ticking and fires onTimerEnd.
 */
package com.garmeza.react.countdowntimer.view

import android.content.Context

import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.facebook.react.views.text.ReactTextView

import java.util.Date
import java.util.concurrent.TimeUnit

import common.AccessibilityFlag
import common.CountDownTimerFormatter
import common.CurrentTime
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class CountDownTimerTextView(context: Context) : ReactTextView(context) {
    private val isAccessibilityEnabled =
        (context.applicationContext as? AccessibilityFlag)?.isAccessibilityEnabled() as Boolean
    private var showSeconds = false
    /**
     * Zero or a negative value means no end time, and scheduleTick then refuses to start.
     */
    private var endTimeEpoch: Long = 0

    private var shouldShowPrefix = true
    private var prefixText = ""
    private var shouldShowSuffix = true
    private var suffixText = " left"
    private var shouldSetTimeOnEachTicker = true

    private var timerFormatter: CountDownTimerFormatter =
        CountDownTimerFormatter()

    private var tickSubscription = CompositeDisposable()

    private var showSecondsWithFormat: Boolean = false

    private var showColon: Boolean = false

    fun setShouldShowSuffix(shouldShowSuffix: Boolean) {
        this.shouldShowSuffix = shouldShowSuffix
    }

    fun setShouldShowPrefix(shouldShowPrefix: Boolean) {
        this.shouldShowPrefix = shouldShowPrefix
    }

    fun setShouldSetTimeOnEachTicker(shouldSetTimeOnEachTicker: Boolean) {
        this.shouldSetTimeOnEachTicker = shouldSetTimeOnEachTicker
    }

    fun setSuffixText(suffixText: String) {
        this.suffixText = suffixText
    }

    fun setPrefixText(prefixText: String) {
        this.prefixText = prefixText
    }

    /**
     * Only stores the value: a running ticker reads it on its next tick, but no ticker is started
     * here.
     */
    fun setEndTimeEpoch(endTimeEpoch: Long) {
        this.endTimeEpoch = endTimeEpoch
    }

    fun setShowSecondsWithFormat(showSeconds: Boolean) {
        this.showSecondsWithFormat = showSeconds
    }

    fun setShowColonInTimer(showColon: Boolean) {
        this.showColon = showColon
    }

    /**
     * This is the only setter that restarts ticking, so the new setting is used from the next
     * second boundary.
     */
    fun setShouldShowSeconds(showSeconds: Boolean) {
        this.showSeconds = showSeconds
        cancelTick()
        scheduleTick()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        scheduleTick()
        // Draws the text at once, because the first tick can be up to a second away.
        refresh()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        cancelTick()
    }

    private fun setTimerText(text: String) {
        setText(text)
        tag = "timer"
        if (isAccessibilityEnabled) {
            contentDescription = "timer"
        }
    }

    private fun scheduleTick() {
        if (endTimeEpoch <= 0) {
            cancelTick()
            return
        }

        // A disposed CompositeDisposable disposes anything added to it later, so a fresh one
        // replaces it. For example, at a clock time ending in 250 ms, the first delay is 750 ms.
        tickSubscription.dispose()
        tickSubscription = CompositeDisposable()
        // first tick at the next second boundary, then once per second on the main thread
        tickSubscription.add(
            Observable.interval(
                1000L - Date().time % 1000,
                1000L,
                TimeUnit.MILLISECONDS
            ).observeOn(AndroidSchedulers.mainThread()).subscribe {
                updateText()
            }
        )
    }

    private fun refresh() {
        updateText()
    }

    private fun updateText() {
        // Prefers the app's CurrentTime clock when the application context provides one, and
        // otherwise uses the system clock.
        val now = ((context?.applicationContext) as? CurrentTime)?.getCurrentTimeInMillis()
            ?: System.currentTimeMillis()
        val time = timerFormatter.format(
            endTimeEpoch,
            showSeconds,
            now,
            showSecondsWithFormat,
            showColon
        )

        // Null marks the end: ticking stops, JS gets onTimerEnd, and the text below falls back to
        // "0s".
        if (time == null) {
            cancelTick()
            emitTimerEnd()
        }

        if (shouldSetTimeOnEachTicker) {
            setTimerText(withSuffixAndPrefix(time))
        }
    }

    private fun withSuffixAndPrefix(timerText: String?): String {
        // For example, prefix "", time "5m" and suffix " left" give "5m left", while a null time
        // gives "0s left".
        var text = timerText ?: "0s"
        if (shouldShowPrefix) {
            text = prefixText + text
        }
        if (shouldShowSuffix) {
            text += suffixText
        }
        return text
    }

    private fun cancelTick() {
        try {
            tickSubscription.dispose()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun emitTimerEnd() {
        // Only a ReactContext can reach JS, and the event carries this view's id with no payload.
        val reactContext = context as? ReactContext
        reactContext?.also {
            val event = reactContext.getJSModule(RCTEventEmitter::class.java)
            event?.receiveEvent(id, "onTimerEnd", null)
        }
    }
}
