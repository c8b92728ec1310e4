package com.alneren.video.controls.views

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.media3.common.util.Assertions

import com.alneren.video.FCVideoPlayer

import common.LogManager
import common.VideoEventListener as PlayerStateObserver
import common.R
import common.VideoEvent

/**
 * View to control play and pause button
 *
 */
class PlayPauseButton : FrameLayout {
    private var playPauseView: View? = null // play-pause button
    private var player: FCVideoPlayer? = null
    private var listener: Listener? = null

    /**
     * Constructor for the PlayPause view
     * @param context
     */
    constructor(context: Context) : super(context)

    /**
     * Constructor for the PlayPause view
     * @param context
     * @param attrs
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    /**
     * This constructor (and the two-argument one, through it) looks up the button and attaches the
     * click listener. A view built with the one-argument constructor keeps playPauseView null, so
     * updatePlayPauseButton returns before drawing anything.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
        0
    ) {
        listener = Listener()
        playPauseView = findViewById(R.id.fc_play_pause)

        /**
         * Actions when play and pause is clicked
         */
        playPauseView?.setOnClickListener(listener)
    }

    /**
     * Assigns object of videoPlayer to player
     *
     * @param player
     */
    fun setPlayer(player: FCVideoPlayer) {
        // Must be called on the main thread. Otherwise checkState throws IllegalStateException.
        Assertions.checkState(Looper.myLooper() == Looper.getMainLooper())
        // Setting the same instance again skips the redraw.
        if (this.player === player) {
            return
        }
        this.player = player
        listener?.let { player.addVideoEventListener(it) }
        updatePlayPauseButton()
    }

    /**
     * Check if play and pause button is visible or not
     */
    private val isViewVisible: Boolean
        get() = visibility == VISIBLE

    /**
     * Changes image res according to state of button
     */
    private fun updatePlayPauseButton() {
        logPlayPause(Log.INFO, "updatePlayPauseButton")
        // A hidden or detached view is not redrawn. The icon is refreshed on the next play or
        // pause event, or on the next click.
        if (!isViewVisible || !isAttachedToWindow || playPauseView == null) {
            return
        }

        val player = player ?: return

        // While playing, the pause icon is shown, since a tap will pause.
        if (player.isPlaying) {
            (playPauseView as ImageView).setImageDrawable(
                resources.getDrawable(
                    R.drawable.fc_controls_pause
                )
            )
            playPauseView!!.contentDescription =
                resources.getString(R.string.fc_controls_play_description)
        } else {
            (playPauseView as ImageView).setImageDrawable(
                resources.getDrawable(R.drawable.fc_controls_play)
            )
            playPauseView!!.contentDescription =
                resources.getString(R.string.fc_controls_pause_description)
        }
    }

    /**
     * Implements [PlayerStateObserver].
     */
    inner class Listener : PlayerStateObserver, View.OnClickListener {
        /**
         * Only play and pause events change the icon. All other events are ignored.
         */
        override fun onEvent(videoEvent: VideoEvent) {
            if (videoEvent.eventType == "play" || videoEvent.eventType == "pause") {
                updatePlayPauseButton()
            }
        }

        /**
         * Requests the opposite of the current state, then redraws at once rather than waiting for
         * the matching event.
         */
        override fun onClick(view: View?) {
            player!!.isPlay = !player!!.isPlaying
            updatePlayPauseButton()
        }
    }


    private fun logPlayPause(level: Int, title: String, message: String = "") {
        val videoId = player!!.getVideoSource()?.contentId
        LogManager.getInstance().getLogger().println(level, "PlayPauseControls", "$title videoId $videoId $message")
    }
}
