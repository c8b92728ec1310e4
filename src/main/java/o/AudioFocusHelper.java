package o;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.util.Util;

import core.Logger;

/**
 * Manages audio focus for a player instance.
 */
/* package */ final class AudioFocusHelper {

  /** A listener for audio focus changes. */
  public interface FocusCallback {

    /**
     * Called when the ducking volume multiplier has changed.
     */
    void onFocusLost();

    /**
     * Called when the audio focus changes.
     *
     * @param playerCommand 1 if playback may go on, 0 if it should wait for focus to come back,
     *     -1 if it should not go on.
     */
    void onFocusChanged(int playerCommand);
  }

  private final AudioManager audioManager;
  private final AudioFocusListener focusChangeListener;

  private FocusCallback focusCallback;

  // Current attributes to describe the type of sound to be played.
  private AudioAttributes attributes;
  private int focusGain;
  private AudioFocusRequest focusRequest;

  // 0: no focus, 1: focus held, 2: focus lost for a while, 3: focus lost for a while, ducking.
  private int focusState;
  private boolean attributesChanged;
  private float duckVolume = 1;

  /**
   * Instantiates an audio focus handler.
   *
   * @param context A {@link Context}.
   * @param eventHandler A {@link Handler} for the thread on which the focus callback must be
   *     called.
   * @param focusCallback A {@link FocusCallback}.
   */
  public AudioFocusHelper(Context context, Handler eventHandler, FocusCallback focusCallback) {
    audioManager =
        Media3Assertions.checkNotNull(
            (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE));
    this.focusCallback = focusCallback;
    focusChangeListener = new AudioFocusListener(eventHandler);
    focusState = 0;
  }

  /**
   * Returns the current audio ducking volume multiplier.
   *
   * <p>It is the responsibility of the caller to use this value to appropriately adjust the player
   * volume.
   *
   * @return 0.2 while ducking, 1.0 otherwise.
   */
  public float getDuckVolume() {
    return duckVolume;
  }

  /**
   * Sets the audio attributes to be used to manage audio focus.
   *
   * @param audioAttributes The audio attributes describing what type of audio is playing. If {@code
   *     null} is passed, the audio focus will not be managed.
   */
  public void setAttributes(AudioAttributes audioAttributes) {
    if (!Util.areEqual(attributes, audioAttributes)) {
      attributes = audioAttributes;
      attributesChanged = true;
      focusGain = focusGainForAttributes(audioAttributes);
      Media3Assertions.checkArgument(
          focusGain == AudioManager.AUDIOFOCUS_GAIN || focusGain == AudioManager.AUDIOFOCUS_NONE,
          "Automatic handling of audio focus is only available for USAGE_MEDIA and"
              + " USAGE_GAME.");
    }
  }

  /**
   * Called when the player should request or abandon audio focus respectively.
   *
   * @param playWhenReady Whether the caller wants to play.
   * @param playerState The current player state.
   * @return 1 if playback may go on, -1 if it should not.
   */
  public int requestFocus(boolean playWhenReady, int playerState) {
    // In player state 1, or when the gain is not full (including null attributes), focus is
    // dropped and the result depends only on playWhenReady.
    if (isFocusGainCompatible(playerState)) {
      abandonFocus();
      return playWhenReady ? 1 : -1;
    }

    // Not wanting to play returns -1 but keeps any focus already held.
    return playWhenReady ? tryRequestFocus() : -1;
  }

  /** Releases audio focus and resets any client callback. */
  public void release() {
    // The callback is cleared first so that abandonFocus cannot report a duck volume change after
    // release.
    focusCallback = null;
    abandonFocus();
  }

  // Internal methods.

  // Focus is not held in player state 1 or when the attributes don't ask for a full gain.
  private boolean isFocusGainCompatible(int playerState) {
    return playerState == 1 || focusGain != AudioManager.AUDIOFOCUS_GAIN;
  }

  private int tryRequestFocus() {
    // No new system request is made while focus is held.
    if (focusState == 1) {
      // Focus is already held.
      return 1;
    }

    int requestAudioFocusResponse =
        Util.SDK_INT >= 26 ? requestFocusV26() : requestFocusLegacy();

    if (requestAudioFocusResponse == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
      setFocusState(1);
      return 1;
    } else {
      // A refused request resets the state to 0, so the next call asks the system again.
      setFocusState(0);
      return -1;
    }
  }

  private void abandonFocus() {
    // States 2 and 3 still count as requested focus and are abandoned below.
    if (focusState == 0) {
      return;
    }

    if (Util.SDK_INT >= 26) {
      abandonFocusV26();
    } else {
      abandonFocusLegacy();
    }

    setFocusState(0);
  }

  private int requestFocusLegacy() {
    return audioManager.requestAudioFocus(
        focusChangeListener,
        Util.getStreamTypeForAudioUsage(Media3Assertions.checkNotNull(attributes).usage),
        focusGain);
  }

  /**
   * Requests audio focus with an {@link AudioFocusRequest}, building the request first when
   * there is none yet or it has to be rebuilt.
   */
  private int requestFocusV26() {
    // The request is kept so that the same object can be passed to abandonAudioFocusRequest later.
    if (focusRequest == null || attributesChanged) {
      AudioFocusRequest.Builder builder =
          focusRequest == null
              ? new AudioFocusRequest.Builder(focusGain)
              : new AudioFocusRequest.Builder(focusRequest);
      boolean willPauseWhenDucked = willPauseWhenDucked();
      focusRequest = builder
          .setAudioAttributes(
              Media3Assertions.checkNotNull(attributes).getAudioAttributesV21().audioAttributes)
          .setWillPauseWhenDucked(willPauseWhenDucked)
          .setOnAudioFocusChangeListener(focusChangeListener)
          .build();
      attributesChanged = false;
    }
    return audioManager.requestAudioFocus(focusRequest);
  }

  private void abandonFocusLegacy() {
    audioManager.abandonAudioFocus(focusChangeListener);
  }

  private void abandonFocusV26() {
    // Without a built request, nothing was requested through this path.
    if (focusRequest != null) {
      audioManager.abandonAudioFocusRequest(focusRequest);
    }
  }

  private boolean willPauseWhenDucked() {
    // Content type 1 pauses on a can-duck loss instead of lowering the volume.
    return attributes != null && attributes.contentType == 1;
  }

  /**
   * Maps the usage of the given attributes to the audio focus gain to request.
   */
  private static int focusGainForAttributes(AudioAttributes attributes) {
    if (attributes == null) {
      return AudioManager.AUDIOFOCUS_NONE;
    }
    switch (attributes.usage) {
      case 0:
        Logger.warn();
        return AudioManager.AUDIOFOCUS_GAIN;
      case 1:
      case 14:
        return AudioManager.AUDIOFOCUS_GAIN;
      case 2:
      case 4:
        return AudioManager.AUDIOFOCUS_GAIN_TRANSIENT;
      case 3:
        return AudioManager.AUDIOFOCUS_NONE;
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      case 12:
      case 13:
        // These usages leave the switch and get AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK below.
        break;
      case 11:
        if (attributes.contentType == 1) {
          return AudioManager.AUDIOFOCUS_GAIN_TRANSIENT;
        }
        // Usage 11 with any other content type also gets the may-duck gain.
        break;
      case 16:
        if (Util.SDK_INT >= 19) {
          return AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE;
        }
        return AudioManager.AUDIOFOCUS_GAIN_TRANSIENT;
      // An unknown usage logs a warning and requests no focus.
      default:
        Logger.warn();
        return AudioManager.AUDIOFOCUS_NONE;
    }
    return AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK;
  }

  private void setFocusState(int focusState) {
    // Callbacks fire only on a real state change.
    if (this.focusState == focusState) {
      return;
    }

    this.focusState = focusState;
    // Only state 3 ducks, for example 3 to 2 moves the volume from 0.2 to 1.0 and calls
    // onFocusLost.
    float focusVolume = focusState == 3 ? 0.2f : 1.0f;
    if (duckVolume != focusVolume) {
      duckVolume = focusVolume;
      // The field is read once, since release can clear it.
      FocusCallback focusCallback = this.focusCallback;
      if (focusCallback != null) {
        focusCallback.onFocusLost();
      }
    }
  }

  private void onFocusChange(int focusChange) {
    switch (focusChange) {
      case AudioManager.AUDIOFOCUS_GAIN:
        setFocusState(1);
        notifyFocusCallback(1);
        break;
      case AudioManager.AUDIOFOCUS_LOSS:
        // The -1 command goes out before the state is reset to 0 and focus is given up.
        notifyFocusCallback(-1);
        abandonFocus();
        break;
      case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
      case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
        // Pausing sends command 0. Ducking sends no command, and the volume change reaches the
        // callback through setFocusState.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || willPauseWhenDucked()) {
          notifyFocusCallback(0);
          setFocusState(2);
        } else {
          setFocusState(3);
        }
        break;
      default:
        Logger.warn();
    }
  }

  private void notifyFocusCallback(int playerCommand) {
    FocusCallback focusCallback = AudioFocusHelper.this.focusCallback;
    if (focusCallback != null) {
      focusCallback.onFocusChanged(playerCommand);
    }
  }

  /** Listens for audio focus changes and handles them on the given Handler's thread. */
  class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    private final Handler handler;

    public AudioFocusListener(Handler handler) {
      this.handler = handler;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
      // System callbacks are posted, so onFocusChange runs on the handler's thread.
      handler.post(() -> onFocusChange(focusChange));
    }

    /* package */ void dispatchFocusChange(int focusChange) {
      // This runs directly on the caller's thread, without the handler.
      AudioFocusHelper.this.onFocusChange(focusChange);
    }
  }
}
