/*
 * A UI-thread singleton that posts and removes FrameTask work on the main thread's Choreographer.
 * Each FrameTask creates one FrameCallback lazily and reuses it. The task can also produce a
 * Runnable that calls doFrame with the current System.nanoTime.
 */
package o;

import android.view.Choreographer;

import com.facebook.react.bridge.UiThreadUtil;

public class FrameCallbackDispatcher {
    private Choreographer choreographer;
    /**
     * Created lazily in getInstance without synchronization; it relies on the UI-thread assertion
     * there.
     */
    private static FrameCallbackDispatcher instance;

    public static abstract class FrameTask {
        private Choreographer.FrameCallback mFrameCallback;
        private Runnable mRunnable;

        public abstract void doFrame(long time);

        Choreographer.FrameCallback getFrameCallback() {
            // The callback is reused because Choreographer removes callbacks by identity; a fresh
            // callback would not match the one that was posted.
            if (this.mFrameCallback == null) {
                this.mFrameCallback = new Choreographer.FrameCallback() {
                    @Override
                    public void doFrame(long time) {
                        FrameTask.this.doFrame(time);
                    }
                };
            }
            return this.mFrameCallback;
        }

        Runnable getRunnable() {
            if (this.mRunnable == null) {
                final FrameTask frameTask = this;
                this.mRunnable= new Runnable() {
                    @Override
                    public void run() {
                        // Uses System.nanoTime, the same time base as Choreographer frame times,
                        // so doFrame sees comparable values either way.
                        frameTask.doFrame(System.nanoTime());
                    }
                };
            }
            return this.mRunnable;
        }
    }

    public static FrameCallbackDispatcher getInstance() {
        // Throws off the UI thread. Choreographer.getInstance is per thread, so the single cached
        // instance must belong to the main thread.
        UiThreadUtil.assertOnUiThread();
        if (instance == null) {
            instance = new FrameCallbackDispatcher();
        }
        return instance;
    }

    private FrameCallbackDispatcher() {
        this.choreographer = createChoreographer();
    }

    public void postFrameCallback(FrameTask task) {
        postCallback(task.getFrameCallback());
    }

    public void removeFrameCallback(FrameTask task) {
        removeCallback(task.getFrameCallback());
    }

    private static Choreographer createChoreographer() {
        return Choreographer.getInstance();
    }

    private void postCallback(Choreographer.FrameCallback callback) {
        this.choreographer.postFrameCallback(callback);
    }

    private void removeCallback(Choreographer.FrameCallback callback) {
        this.choreographer.removeFrameCallback(callback);
    }
}
