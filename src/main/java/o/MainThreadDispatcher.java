/*
 * Batches release callbacks on the main thread. Calls scheduled on the main thread are queued once
 * each and released together by a single posted runnable, while calls from any other thread
 * release at once. The runnable swaps the pending and processing lists under the lock, so
 * callbacks scheduled during a run go into the fresh list and cause their own post.
 */
package o;

import android.os.Handler;
import android.os.Looper;

import com.facebook.drawee.components.DeferredReleaser;

import java.util.ArrayList;

class MainThreadDispatcher extends DeferredReleaser {
    private final Object lock = new Object();
    private ArrayList<DeferredReleaser.Releasable> pendingCallbacks = new ArrayList<>();
    private ArrayList<DeferredReleaser.Releasable> processingCallbacks = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable dispatchRunnable = new Runnable() {
        @Override
        public void run() {
            // Swap the pending and processing lists so new callbacks can queue while these run
            synchronized (MainThreadDispatcher.this.lock) {
                ArrayList<DeferredReleaser.Releasable> swap = MainThreadDispatcher.this.processingCallbacks;
                MainThreadDispatcher.this.processingCallbacks = MainThreadDispatcher.this.pendingCallbacks;
                MainThreadDispatcher.this.pendingCallbacks = swap;
            }
            int size = MainThreadDispatcher.this.processingCallbacks.size();
            for (int i = 0; i < size; i++) {
                ((DeferredReleaser.Releasable) MainThreadDispatcher.this.processingCallbacks.get(i)).release();
            }
            MainThreadDispatcher.this.processingCallbacks.clear();
        }
    };

    public MainThreadDispatcher() {}

    @Override
    public void scheduleDeferredRelease(DeferredReleaser.Releasable callback) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            callback.release();
            return;
        }
        boolean firstPending = false;
        synchronized (this.lock) {
            if (!this.pendingCallbacks.contains(callback)) {
                this.pendingCallbacks.add(callback);
                // This is true only when the list goes from empty to one entry, so one post serves
                // a whole batch. For example, three schedules before the runnable runs give one
                // post and three releases, and scheduling the same callback twice adds it once.
                firstPending = this.pendingCallbacks.size() == 1;
            }
        }
        if (firstPending) {
            this.mainHandler.post(this.dispatchRunnable);
        }
    }

    @Override
    public void cancelDeferredRelease(DeferredReleaser.Releasable callback) {
        synchronized (this.lock) {
            this.pendingCallbacks.remove(callback);
        }
    }
}
