package o;

import android.app.Activity;

/** The one Plotline story opened by key (SdkConfig.openStory); shown through StoryLauncher. */
public class StorySession {
    public final String key;
    public boolean closed;
    /** Set when the screen showing it pauses (ActivityTracker). */
    public boolean paused;

    public StorySession(String key) {
        this.key = key;
    }

    public void show(Activity activity) {
        Activity target = activity != null ? activity : SdkConfig.getInstance().getCurrentActivity();
        if (target != null) {
            StoryLauncher.launch(target, key, null);
        }
    }

    public void close(boolean byUser) {
        closed = true;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void stop() {
        closed = true;
    }
}
