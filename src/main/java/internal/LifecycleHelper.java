package internal;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;

/**
 * Audio focus and host lifecycle of a player view: requests and abandons focus, and while a
 * listener is registered tells it about focus changes, audio becoming noisy (headphones pulled)
 * and the host activity pausing.
 */
public final class LifecycleHelper {

    public interface Listener {
        void onAudioFocusChanged(boolean hasFocus);

        void onAudioBecomingNoisy();

        void onHostPause();
    }

    private final Context context;
    private final AudioManager audioManager;
    private Listener listener;
    private boolean receiverRegistered;

    private final AudioManager.OnAudioFocusChangeListener focusListener = change -> {
        Listener current = listener;
        if (current != null) {
            current.onAudioFocusChanged(change == AudioManager.AUDIOFOCUS_GAIN);
        }
    };

    private final BroadcastReceiver noisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Listener current = listener;
            if (current != null && AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                current.onAudioBecomingNoisy();
            }
        }
    };

    private final Application.ActivityLifecycleCallbacks hostCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityPaused(Activity activity) {
            Listener current = listener;
            if (current != null) {
                current.onHostPause();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    public LifecycleHelper(Context context) {
        this.context = context.getApplicationContext();
        this.audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void register(Listener listener) {
        unregister();
        this.listener = listener;
        context.registerReceiver(noisyReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        receiverRegistered = true;
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(hostCallbacks);
        }
    }

    public void unregister() {
        if (receiverRegistered) {
            context.unregisterReceiver(noisyReceiver);
            receiverRegistered = false;
        }
        if (context instanceof Application) {
            ((Application) context).unregisterActivityLifecycleCallbacks(hostCallbacks);
        }
        listener = null;
    }

    /** True when focus for media playback was granted. */
    public boolean requestAudioFocus() {
        return audioManager == null || audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    public void abandon() {
        if (audioManager != null) {
            audioManager.abandonAudioFocus(focusListener);
        }
    }

    public void release() {
        unregister();
        abandon();
    }
}
