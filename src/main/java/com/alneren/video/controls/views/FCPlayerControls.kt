/*
 * Builds a media control overlay that inflates a layout, wires play/pause, rewind, fast-forward,
 * fullscreen buttons and a time bar to one shared inner listener, and mirrors an FCVideoPlayer's
 * state onto them. setPlayer registers that listener for video events and calls updateAll. Later
 * events ("play"/"pause", "progress", and the load/ready events) are routed to the matching
 * refresh methods. updateProgress pushes position, buffered position and duration into the time
 * bar, then reposts itself every second while the view is shown and attached; detaching cancels
 * it. Most refresh methods return early unless the view is VISIBLE and attached, so
 * onAttachedToWindow runs updateAll to catch up.
 */
package com.alneren.video.controls.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Looper
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Util
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.TimeBar
import com.alneren.video.FCVideoPlayer
import common.LogManager
import o.ControlsVisibility as ControlsLayoutManager
import common.R
import common.VideoEvent
import common.VideoEventListener
import java.util.concurrent.CopyOnWriteArrayList

public class FCPlayerControls : FrameLayout {

    private var player: FCVideoPlayer? = null

    /**
     * Serves both as the upper clamp for timeBarMinUpdateIntervalMs and as the fixed delay between
     * progress refreshes.
     */
    private val maxUpdateIntervalMs : Int = 1000;

    /**
     * One object receives player events, scrub callbacks and button clicks. It is assigned in the
     * constructor before any view is wired to it.
     */
    private val componentListener : ComponentListener

    private val visibilityListeners: CopyOnWriteArrayList<Any>

    private var progressListener: FCPlayerControls.ProgressUpdateListener? = null

    /**
     * Posted by updateProgress and removed on detach. removeCallbacks matches by instance, so this
     * single Runnable must be reused rather than recreated.
     */
    private var progressUpdateAction: Runnable? = null

    private var fullScreenListener: FCPlayerControls.OnFullScreenModeChangedListener? = null

    private var fullScreenButton: ImageView? = null

    private var fullScreenEnterDescription: String? = null

    /**
     * Flipped only by fullscreen clicks. Starting from false, the first click switches the button
     * to the exit drawable.
     */
    private var isFullScreen: Boolean = false

    private var timeBar: TimeBar? = null

    private var fastForwardButton: View? = null

    private var playPauseButton: View? = null

    private var rewindButton: View? = null

    /**
     * Set from integer percentage resources divided by 100; for example, a resource value of 40
     * gives an alpha of 0.4.
     */
    private var enabledAlpha = 0f

    private var disabledAlpha = 0f

    private var controlsHelper : ControlsLayoutManager? = null

    private var fullScreenExitDrawable: Drawable? = null

    private var fullScreenEnterDrawable: Drawable? = null

    private var fullScreenExitDescription: String? = null

    /**
     * Defaults that the styled attributes read in the main constructor can override; property
     * initializers run before the constructor body.
     */
    private var showRewindButton : Boolean = true
    private var showFastForwardButton : Boolean = true
    /**
     * Seek distances in milliseconds. They are also divided by 1000 to build the accessibility
     * descriptions.
     */
    private var rewindAmountMs: Long = 10000
    private var fastForwardAmountMs: Long = 10000
    private var showTimeoutMs: Int = 5000
    private var timeBarMinUpdateIntervalMs: Int = 200


    /**
     * playbackAttrs is separate from attrs so the control attributes and the DefaultTimeBar style
     * can come from another set; every shorter constructor passes attrs for both. Attributes are
     * read before the layout is inflated.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr : Int, playbackAttrs : AttributeSet?) : super(context, attrs, defStyleAttr) {

        val rootView = R.layout.fc_player_styles_controls_view

        if (playbackAttrs != null) {
            val a = context.theme.obtainStyledAttributes(playbackAttrs, R.styleable.FCPlayerControls, 0, 0)
            try{
                showTimeoutMs = a.getInt(R.styleable.FCPlayerControls_show_timeout, showTimeoutMs)
                showRewindButton = a.getBoolean(R.styleable.FCPlayerControls_show_rewind_button, showRewindButton)
                showFastForwardButton = a.getBoolean(R.styleable.FCPlayerControls_show_fastforward_button, showFastForwardButton)
                // Goes through the setter so the XML value is clamped; for example, 5 becomes 16
                // and 3000 becomes 1000.
                setTimeBarMinUpdateInterval(a.getInt(R.styleable.FCPlayerControls_time_bar_min_update_interval, timeBarMinUpdateIntervalMs))
            } finally {
                // Recycled in finally so the TypedArray is returned even if reading an attribute
                // throws.
                a.recycle()
            }
        }

        LayoutInflater.from(context).inflate(rootView, this)

        // Children are offered focus first; the container itself takes focus only if none of them
        // does.
        descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS


        componentListener = ComponentListener()

        visibilityListeners = CopyOnWriteArrayList<Any>()

        progressUpdateAction = Runnable { updateProgress() }

        // The fullscreen button starts GONE and becomes visible only once a fullscreen listener is
        // registered.
        fullScreenButton = findViewById(R.id.fc_fullscreen)
        setupHiddenButton(fullScreenButton) {
            onFullScreenButtonClicked()
        }



        // A layout view with id fc_progress that implements TimeBar is used directly. Otherwise a
        // placeholder is swapped for a DefaultTimeBar at the same child index with the same layout
        // params, so its place in the layout is unchanged. With neither view present, there is no
        // time bar.
        val progressPlaceholder: View? = findViewById<View>(R.id.fc_progress_placeholder)
        val progressView: View? = findViewById<View>(R.id.fc_progress)
        if (progressView != null && progressView is TimeBar) {
            timeBar = progressView
        } else if (progressPlaceholder != null) {
            val defaultTimeBar =
                DefaultTimeBar(context, null, 0, playbackAttrs)
            defaultTimeBar.id = R.id.exo_progress
            defaultTimeBar.layoutParams = progressPlaceholder.layoutParams
            val parent : ViewGroup = progressPlaceholder.parent as ViewGroup
            val timeBarIndex : Int = parent.indexOfChild(progressPlaceholder)
            parent.removeView(progressPlaceholder)
            parent.addView(defaultTimeBar, timeBarIndex)
            timeBar = defaultTimeBar
        } else {
            timeBar = null
        }

        // The listener is attached to whichever time bar was resolved, so scrubbing can drive
        // seeks.
        timeBar?.addListener(componentListener)
        fastForwardButton = findViewById(R.id.fc_ffwd_with_amount)
        rewindButton = findViewById(R.id.fc_rew_with_amount)
        playPauseButton = findViewById(R.id.fc_play_pause)
        playPauseButton?.setOnClickListener(componentListener)
        rewindButton?.setOnClickListener(componentListener)
        fastForwardButton?.setOnClickListener(componentListener)
        enabledAlpha =
            resources.getInteger(R.integer.fc_media_button_opacity_percentage_enabled).toFloat() / 100
        disabledAlpha =
            resources.getInteger(R.integer.fc_media_button_opacity_percentage_disabled).toFloat() / 100

        // The helper is built with this view and auto-hide is switched on. setAnimationEnabled
        // later toggles the same setting.
        controlsHelper = ControlsLayoutManager(this)
        controlsHelper?.setAutoHideEnabled(true)

        fullScreenExitDrawable = resources.getDrawable(R.drawable.fc_controls_fullscreen_exit)
        fullScreenEnterDrawable =
            resources.getDrawable(R.drawable.fc_controls_fullscreen_enter)
        fullScreenExitDescription =
            resources.getString(R.string.fc_controls_fullscreen_exit_description)
        fullScreenEnterDescription =
            resources.getString(R.string.fc_controls_fullscreen_enter_description)


        // The bottom bar is always passed as visible; the rewind and fast-forward buttons follow
        // the flags read from the attributes.
        controlsHelper?.setViewVisible(findViewById<ViewGroup>(R.id.fc_bottom_bar), true)

        controlsHelper?.setViewVisible(fastForwardButton, showFastForwardButton)
        controlsHelper?.setViewVisible(rewindButton, showRewindButton)
    }


    /**
     * Both shorter constructors delegate down to the four-argument one, which reuses attrs as
     * playbackAttrs.
     */
    constructor(context: Context): this(context, null)


    constructor(context : Context, attrs: AttributeSet?) : this(context, attrs, 0)


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, attrs)



    /**
     * Both overrides only delegate to FrameLayout, so no control state such as isFullScreen
     * survives recreation.
     */
    override fun onSaveInstanceState() : Parcelable? {
        return super.onSaveInstanceState()
    }

    override fun onRestoreInstanceState(savedState : Parcelable?){
        super.onRestoreInstanceState(savedState)
    }

    /**
     * Checks for the main looper, and Assertions.checkState throws IllegalStateException on any
     * other thread. Passing the already-set instance returns early, so its listener is not
     * registered twice.
     */
    public fun setPlayer(player: FCVideoPlayer) {
        Assertions.checkState(Looper.myLooper() == Looper.getMainLooper())
        if (this.player === player) {
            return
        }
        this.player = player
        player.addVideoEventListener(componentListener)
        updateAll()
    }

    public fun setProgressUpdateListener(listener: FCPlayerControls.ProgressUpdateListener?){
        progressListener = listener
    }

    /**
     * Only the helper visibility changes here; the showRewindButton field keeps its constructor
     * value, which updateButtons still uses for enabling.
     */
    public fun setShowRewindButton(showRewindButton : Boolean){
        controlsHelper?.setViewVisible(rewindButton, showRewindButton)
        updateButtons()
    }

    public fun setShowFastForwardButton(showFastForwardButton : Boolean){
        controlsHelper?.setViewVisible(fastForwardButton, showFastForwardButton)
        updateButtons()
    }

    public fun getShowTimeoutMs() : Int{
        return showTimeoutMs
    }

    /**
     * The hide timer is refreshed only while the controls are already shown.
     */
    public fun setShowTimeoutMs(showTimeoutMs : Int){
        this.showTimeoutMs = showTimeoutMs
        if (isControlsVisible()) {
            controlsHelper?.updateHideTimer()
        }
    }

    public fun setAnimationEnabled(animationEnabled  : Boolean){
        controlsHelper?.setAutoHideEnabled(animationEnabled)
    }

    /**
     * Util.constrainValue clamps to the range 16 to maxUpdateIntervalMs; for example, 0 becomes
     * 16.
     */
    public fun setTimeBarMinUpdateInterval(timeBarMinUpdateIntervalMs : Int){
        this.timeBarMinUpdateIntervalMs = Util.constrainValue(
            timeBarMinUpdateIntervalMs,
            16,
            maxUpdateIntervalMs
        )
    }

    /**
     * Registering a listener shows the fullscreen button, and passing null hides it again.
     */
    public fun setOnFullScreenModeChangedListener(listener : OnFullScreenModeChangedListener?){
        this.fullScreenListener = listener
        setVisible(fullScreenButton, listener != null)
    }

    public fun isControlsVisible() : Boolean{
        // Comparing with true makes a null helper count as hidden.
        return controlsHelper?.isVisibleAndReady() == true
    }

    public fun isVisible() : Boolean{
        return visibility == VISIBLE
    }

    /**
     * Kept unchanged.
     */
    fun notifyVisibilityListeners(){
        // Reads the current visibility once per registered listener.
        for (listener in visibilityListeners) {
            visibility
        }
    }

    /**
     * Refreshes the play/pause icon, then the button descriptions and alpha, then the duration and
     * progress; each step applies its own visibility and attachment guards.
     */
    fun updateAll(){
        log(Log.INFO, "updateAll")
        updatePlayPauseButton()
        updateButtons()
        updateTimeline()
    }

    private fun updatePlayPauseButton() {
        log(Log.INFO, "updatePlayPauseButton")

        // Returns when the view is hidden, detached or has no play/pause view; with no player set,
        // the button is left as is. The button is cast to ImageView.
        if (!(isVisible() && isAttachedToWindow) || playPauseButton == null) {
            return
        }
        player?.let { player ->
            if (player.isPlaying()) {
                (playPauseButton as ImageView).setImageDrawable(resources.getDrawable(R.drawable.fc_controls_pause))
                playPauseButton?.contentDescription = resources.getString(R.string.fc_controls_play_description)
            } else {
                (playPauseButton as ImageView).setImageDrawable(resources.getDrawable(R.drawable.fc_controls_play))
                playPauseButton?.contentDescription = resources.getString(R.string.fc_controls_pause_description)
            }
        }
    }

    /**
     * Descriptions are refreshed only for the buttons flagged as shown, while enabled state and
     * alpha are applied to both.
     */
    private fun updateButtons() {
        if (!isVisible() || !isAttachedToWindow) {
            return
        }
        val enableRewind = showRewindButton
        val enableFastForward = showFastForwardButton
        if (enableRewind) {
            updateRewindButton()
        }
        if (enableFastForward) {
            updateFastForwardButton()
        }
        updateButton(showRewindButton, rewindButton)
        updateButton(showFastForwardButton, fastForwardButton)

    }

    private fun updateRewindButton() {
        log(Log.INFO, "updateRewindButton")
        // Integer division truncates; for example, 15500 ms gives 15, which serves as both the
        // plural quantity and the format argument.
        val rewindMs = (rewindAmountMs / 1000).toInt()
        if(rewindButton != null){
            rewindButton?.contentDescription = resources.getQuantityString(R.plurals.fc_controls_rewind_by_amount_description, rewindMs, rewindMs)
        }

    }

    private fun updateFastForwardButton() {
        log(Log.INFO, "updateFastForwardButton")
        val fastForwardMs = (fastForwardAmountMs / 1000).toInt()
        if(fastForwardButton != null){
            fastForwardButton?.contentDescription =
                resources.getQuantityString(R.plurals.fc_controls_fastforward_by_amount_description, fastForwardMs, fastForwardMs)
        }

    }

    private fun updateTimeline() {
        log(Log.INFO, "updateTimeline")
        // Duration is set here only when both the time bar and the player exist; updateProgress
        // then sets it again along with the positions.
        if(timeBar != null && player != null) {
            log(Log.INFO, "updateTimeline duration ")
            timeBar?.setDuration(player!!.getDuration())
        }
        updateProgress()
    }

    /**
     * Returning while hidden or detached skips the repost below, which ends the refresh loop until
     * updateAll runs again.
     */
    private fun updateProgress(){
        log(Log.INFO, "updateProgress")
        if(!(isVisible() && isAttachedToWindow)){
            return
        }

        // Zeros remain when no player is set, so the time bar shows an empty timeline.
        var position : Long = 0
        var bufferedPosition : Long = 0
        var duration : Long = 0

        player?.let { player ->
            position = player.getCurrentPosition()
            bufferedPosition = player.getBufferedPosition()
            duration = player.getDuration()
        }

        log(Log.INFO, "updateProgress", "position $position bufferedPosition $bufferedPosition duration $duration")

        timeBar?.let { timeBar ->
            timeBar.setDuration(duration)
            timeBar.setPosition(position)
            timeBar.setBufferedPosition(bufferedPosition)
        }

        // Removing before posting keeps at most one pending refresh, so progress events calling
        // this repeatedly do not stack up parallel loops.
        removeCallbacks(progressUpdateAction)

        postDelayed(progressUpdateAction, maxUpdateIntervalMs.toLong())
    }

    private fun updateButton(enabled : Boolean, view : View?){
        log(Log.INFO, "updateButton")
        if(view == null){
            return
        }
        view.isEnabled =  enabled
        view.alpha = if (enabled) enabledAlpha else disabledAlpha
    }

    /**
     * Does nothing without a registered listener. Otherwise it flips the state, swaps the icon and
     * refreshes all controls.
     */
    private fun onFullScreenButtonClicked() {
        log(Log.INFO, "onFullScreenButtonClicked")
        if(fullScreenListener == null){
            return
        }
        isFullScreen = !isFullScreen

        updateFullScreenButtonForState(fullScreenButton, isFullScreen)

        updateAll()
    }

    /**
     * A true state shows the exit drawable and description; a false state shows the enter drawable
     * and description.
     */
    private fun updateFullScreenButtonForState(button : ImageView?, fullscreen : Boolean) {
        log(Log.INFO, "updateFullScreenButtonForState")
        if(button == null){
            return
        }

        if(fullscreen){
            button.setImageDrawable(fullScreenExitDrawable)
            button.contentDescription = fullScreenExitDescription
        } else {
            button.setImageDrawable(fullScreenEnterDrawable)
            button.contentDescription = this?.fullScreenEnterDescription
        }
    }

    /**
     * The layout listener is added again here because onDetachedFromWindow removes it. updateAll
     * restarts the progress loop that the guards may have stopped.
     */
    override fun onAttachedToWindow(){
        super.onAttachedToWindow()
        controlsHelper?.addLayoutListener()

        if(isControlsVisible()){
            controlsHelper?.updateHideTimer()
        }
        updateAll()
    }

    /**
     * Cancels both the progress loop and the hide timer so no callback runs against a detached
     * view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        controlsHelper?.removeLayoutListener()
        removeCallbacks(progressUpdateAction)
        controlsHelper?.cancelHideCallbacks()
    }

    /**
     * Hides the view and routes its click to the given lambda; a null view is ignored.
     */
    private fun setupHiddenButton(view : View?, onclick : (View) -> Unit){
        if(view == null){
            return
        }
        view.visibility = GONE
        view.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View) {
                onclick(view)
            }
        })
    }

    private fun setVisible(view : View?, visible : Boolean){
        if(view == null){
            return
        }
        if(visible){
            view.visibility = VISIBLE
        } else {
            view.visibility = GONE
        }

    }

    /**
     * An inner class, so it reads the outer player, buttons and helper directly.
     */
    inner class ComponentListener : VideoEventListener, TimeBar.OnScrubListener, View.OnClickListener {

        /**
         * Auto-hide is suspended while scrubbing and restarted in onScrubStop.
         */
        override fun onScrubStart(timeBar: TimeBar, position: Long){
            controlsHelper?.cancelHideCallbacks()
        }

        override fun onScrubMove(timeBar: TimeBar, position: Long){
        }

        /**
         * A canceled scrub does not seek. The Long position is narrowed with toInt before seeking.
         */
        override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
            if(!canceled && player != null){
                player?.seekTo(position.toInt())
            }
            controlsHelper?.updateHideTimer()
        }

        /**
         * Every click restarts the hide timer, even when no player is set.
         */
        override fun onClick(view: View){
            controlsHelper?.updateHideTimer()
            if(player == null){
                return
            }
            if(fastForwardButton === view){
                // The target is the current position plus or minus the amount; for example, 30000
                // plus 10000 gives 40000 for fast-forward.
                player?.seekTo((player!!.getCurrentPosition() + fastForwardAmountMs).toInt())
            } else if(rewindButton === view){
                player?.seekTo((player!!.getCurrentPosition() - rewindAmountMs).toInt())
            } else if(playPauseButton === view){
                // Toggles playback from the player's current state, then refreshes the icon at
                // once instead of waiting for a play or pause event.
                player?.setPlay(!player!!.isPlaying())
                updatePlayPauseButton()
            }
        }

        override fun onEvent(videoEvent : VideoEvent) {
            // Event types are compared as exact strings; any other type is ignored.
            if (videoEvent.eventType() == "play" || videoEvent.eventType() == "pause") {
                updatePlayPauseButton()
            }
            if (videoEvent.eventType() == "progress") {
                updateProgress()
            }
            if (videoEvent.eventType() == "didSetVideo" || videoEvent.eventType() == "video_loaded" || videoEvent.eventType() == "ready") {
                updateAll()
            }
        }
    }

    /**
     * Each line is tagged with the current content id, which is null before a player or source is
     * set; msg2 defaults to empty.
     */
    private fun log(what : Int, msg : String, msg2 : String = "") {
        val videoId = player?.getVideoSource()?.getContentId()
        LogManager.getInstance().getLogger().log(what, "FCPlayerControls", "$msg videoId $videoId $msg2")
    }

    public interface ProgressUpdateListener {

    }

    public interface OnFullScreenModeChangedListener {

    }

}
