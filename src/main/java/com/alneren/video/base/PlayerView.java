/*
 * Abstract base view for a video player: a FrameLayout that declares the full player contract for
 * subclasses to implement, covering playback control, source loading, track and bitrate choice,
 * listeners, ads and lifecycle hooks. The only behaviour it supplies itself is logging. Each
 * instance holds a Logger taken from the LogManager singleton when the view is built, and
 * setLogger can swap it out. Every log overload, and the static log$default helper, ends in
 * log(int, String, String), so every line goes out under one tag with the method name and the
 * view's id.
 */
package com.alneren.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.alneren.video.models.PlayerType;

import java.util.ArrayList;
import java.util.Map;

import core.MediaEventListener;
import core.PlayerEventListener;
import kotlin.jvm.internal.Intrinsics;
import common.LogManager;
import common.Logger;
import core.VideoSession;

public abstract class PlayerView extends FrameLayout implements PlayerState {

   public PlayerView(Context context) {
      super(context);
   }

   public PlayerView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   /**
    * Passes 0 as defStyleRes, so this is the four-argument constructor with no default style
    * resource.
    */
   public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr, 0);
   }

   public PlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
   }

   /**
    * Read from the LogManager singleton once per view at construction; if the singleton later
    * hands out a different logger, this view keeps the old one unless setLogger is called.
    */
   private Logger logger = LogManager.getInstance().getLogger();

   public final Logger getLogger() {
      return logger;
   }

   public final void setLogger(Logger logger) {
      // Null is rejected before the field changes, so setLogger can never leave the field null.
      Intrinsics.checkParameterIsNotNull(logger, "<set-?>");
      this.logger = logger;
   }

   // Bit 2 of the mask selects the default (empty) message.
   public static void log$default(PlayerView view, int level, String methodName, String message, int mask, Object marker) {
      // Any non-null marker fails at once, so callers must pass null here.
      if (marker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: printLogs");
      }
      // Only the value-4 bit is read and other bits are ignored: mask 4 logs e.g. "play Id 5 "
      // with an empty message, and mask 0 keeps the given message.
      if ((mask & 4) != 0) {
         message = "";
      }

      // Dispatches through the given view, so that view's own logger and id are used.
      view.log(level, methodName, message);
   }

   public final void log(int level, String methodName, String message) {
      // Logs under the fixed tag "AlneRenExoPlayerView". For methodName "play", view id 5 and
      // message "ready" the text is "play Id 5 ready". A view with no id prints -1 (View.NO_ID),
      // and a null message prints as "null".
      Intrinsics.checkParameterIsNotNull(methodName, "methodName");
      this.logger.log(level, "AlneRenExoPlayerView", "" + methodName + " Id " + this.getId() + ' ' + message);
   }

   abstract public long getCurrentPosition();

   abstract public void seekTo(int i);

   abstract public void loadSource(VideoSource videoSrc);

   /**
    * Typed as Object, so a caller must cast to whatever player class the subclass returns.
    */
   abstract public Object getPlayer();

   abstract public long getBufferedPosition();

   abstract public VideoSource getCurrentVideoSource();

   abstract public Map<String, Object> getAnalyticsParams();

   abstract public float getVolume();

   abstract public boolean isMuted();

   abstract public void release();

   abstract public void pause();

   abstract public long getDuration();

   abstract public void sendEvent(String eventName, Map<String, Object> params);

   abstract public void stop();

   abstract public long getContentDuration();

   abstract public PlayerType getPlayerType();

   abstract public void play();

   abstract public void startPlayback();

   abstract public void stopPlayback();

   abstract public void onPlaybackComplete();

   abstract public void updateState();

   abstract public boolean isInitialized();

   abstract public boolean isPlaying();

   abstract public boolean isReady();

   abstract public boolean isSeeking();

   abstract public void reset();

   abstract public void setBitRateRange(int min, int max);

   abstract public void setPlayBackRate(float rate);

   abstract public void setRepeatMode(int mode);

   abstract public void setResizeMode(int mode);

   abstract public void setScalingMode(int mode);

   abstract public void setSelectedAudioTrack(String type, Object value);

   abstract public void setSelectedTextTrack(String type, Object value);

   abstract public void setSelectedVideoTrack(String type, Object value);

   abstract public void setTextTracks(ArrayList<Map<String, Object>> tracks);

   abstract public void setVideoSession(VideoSession session);

   abstract public void setVideoSource(VideoSource source);

   abstract public void setVolume(float volume);

   abstract public void setPlaybackRange(long start, long end);

   abstract public void prepare(VideoSource source);

   abstract public void setListener(MediaEventListener listener);

   abstract public void clearTracks();

   abstract public void setBufferSize(int size);

   abstract public void removeListener(MediaEventListener videopMediaEventsListener);

   /** Kotlin player views log without a message, or with any value as the message. */
   public final void log(int level, String methodName) {
      // Same result as log$default with mask 4: the line ends with the id and a trailing space.
      log(level, methodName, "");
   }

   /**
    * Java picks an overload by static type, so a String argument goes straight to the String
    * overload. This one serves every other type and turns the value into text with String.valueOf.
    */
   public final void log(int level, String methodName, Object message) {
      log(level, methodName, String.valueOf(message));
   }

   abstract public void clear();

   abstract public void addEventListener(PlayerEventListener eventListener);

   abstract public void removeEventListener(PlayerEventListener eventListener);

   abstract public void updateBitRate(int bitRate);

   abstract public boolean isExternalPlayer();

   abstract public void initialize(long defaultBitrate, long videoBitrate);

   abstract public Map<String, Object> getSessionExtras();

   /** Loads the given source again (after an error, or without ads). */
   abstract public void setUrl(VideoSource videoSource);

   abstract public void retryVideo();

   abstract public void seekToLive();

   abstract public void onStart();

   abstract public void onAttach();

   abstract public void releaseAdManager();

   abstract public boolean isAdPlaying();

   abstract public void startSsai();

   abstract public void onResume();

   abstract public void onPause();

   abstract public void resume();

   abstract public void refresh();

   abstract public void syncPosition();

   abstract public boolean isBuffering();

   abstract public String getStreamUrl();

   abstract public int getPlayerState();

   /** Called once the view has been added to its player container. */
   abstract public void onAttachedToPlayer();

   /** Applies the SDK's player options and its media-event listener to a new view. */
   abstract public void applyOptions(ExoPlayerConfig options, MediaEventListener listener);
}
