/*
 * Bridges an FCVideoPlayer view into React Native. Video events go to JavaScript as view events,
 * with runs of progress events thinned out, and host lifecycle callbacks resume, pause and release
 * the player session. Once registered, a self-reposting Choreographer callback measures and lays
 * out the children at the view's own size on every frame. onHostDestroy stops that loop and
 * removes the lifecycle listener.
 */
package jp.alneren.fancodeplayer

import android.content.Context
import android.view.Choreographer
import androidx.core.view.ViewCompat
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.alneren.video.FCVideoPlayer
import common.EventMapper
import common.Logger
import common.VideoEvent

class RNFCVideoPlayer(
    context: Context,
    private val applicationContext: ReactApplicationContext
) : FCVideoPlayer(context), LifecycleEventListener {

    /**
     * Holds the audibility seen at the last forwarded progress event, so a change in audibility
     * lets the next progress event through.
     */
    private var lastState : Boolean =  false
    /**
     * Counts forwarded progress events since start or the last pause, and stops at threshold + 1 =
     * 4; until it gets there, no progress event is dropped.
     */
    private var stepCount : Int = 0
    private var repeatCount = 0
    private val maxCount = 10
    private val threshold = 3
    private var frameCallback: Choreographer.FrameCallback? = null

    init {
        initialize(false)
    }

    override fun onSessionCleared() {
        super.onSessionCleared()
        requestLayout()
        registerForEvents()
        ViewCompat.setTranslationZ(this, 9999f)
    }

    override fun onVideoEvent(videoEvent: VideoEvent) {
        super.onVideoEvent(videoEvent)
        val reactContext = context as ReactContext

        if (isSessionActive && !isThrottlingDisabled) {
            if ("progress" == videoEvent.name) {
                // After the first few, forward only one in every maxCount + 1 progress events while audibility is unchanged
                if (lastState == isAudible && repeatCount < maxCount && stepCount > threshold) {
                    repeatCount++
                    return
                }
                // With threshold 3, the first four progress events raise stepCount from 0 to 4 and
                // all pass. After that, ten events in a row with the same audibility are dropped,
                // and the eleventh passes and resets repeatCount.
                if (stepCount <= threshold)
                    stepCount++
                repeatCount = 0
                lastState = isAudible
            }

            if ("pause" == videoEvent.name)
                // A pause resets stepCount, so the next four progress events pass again without
                // throttling.
                stepCount = 0
        }

        // Every event not returned early above, whether progress or not, reaches JavaScript
        // addressed by this view's id.
        reactContext.getJSModule(RCTEventEmitter::class.java).receiveEvent(
            id,
            videoEvent.name,
            EventMapper.toWritableMap(videoEvent.data)
        )
    }

    override fun registerForAudibleContent() {
        log(4, "onInstanceCreated")
        requestLayout()
        registerForEvents()
        ViewCompat.setTranslationZ(this, 9999f)
        applicationContext.addLifecycleEventListener(this)
    }

    private fun registerForEvents() {
        // Re-measures and lays out the children on every frame
        frameCallback?.let { Choreographer.getInstance().removeFrameCallback(it) }
        val callback = object : Choreographer.FrameCallback {
            override fun doFrame(frameTimeNanos: Long) {
                onVideoSourceReceived()
                viewTreeObserver.dispatchOnGlobalLayout()
                // Reposting from inside doFrame keeps the loop running until the callback is
                // removed.
                Choreographer.getInstance().postFrameCallback(this)
            }
        }
        frameCallback = callback
        Choreographer.getInstance().postFrameCallback(callback)
    }

    private fun onVideoSourceReceived() {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.measure(
                MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
            )
            child.layout(0, 0, child.measuredWidth, child.measuredHeight)
        }
    }

    override fun onHostResume() {
        log(4, "onHostResume")
        super.resumeSession()
    }

    override fun onHostPause() {
        log(4, "onHostPause")
        super.pauseSession()
    }

    override fun onHostDestroy() {
        log(4, "onHostDestroy")
        frameCallback?.let { Choreographer.getInstance().removeFrameCallback(it) }
        frameCallback = null
        super.releaseSession()
        applicationContext.removeLifecycleEventListener(this)
    }

    fun unregisterForAudibleContent() {
        log(4, "onInstanceDropped")
        applicationContext.removeLifecycleEventListener(this)
        onDetachedFromWindow()
    }

    private fun log(level: Int, message : String, tail : String = "") {
        val logger : Logger = getLogger()
        val buffer = StringBuilder()
        buffer.append(message)
        buffer.append(" Id ")
        buffer.append(id)
        buffer.append(tail)
        logger.log(level, "RNFCVideoPlayer", buffer.toString())
    }
}
