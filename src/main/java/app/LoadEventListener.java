/*
 * Declares callbacks for load start, progress, completion, cancellation, error and release, each
 * tagged with a window index and a media period id, plus a dispatcher that fans these events out.
 * ListenerDispatcher keeps handler/listener pairs in a copy-on-write list. withWindowIndex makes
 * views that share this list but carry another index and period. The public dispatch methods hand
 * each callback to its listener's Handler through Util.postOrRun, while the package-private
 * overloads call a single listener directly.
 */
package app;

import android.os.Handler;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.source.MediaSource;

import java.util.concurrent.CopyOnWriteArrayList;

public interface LoadEventListener
{
    void onLoadCanceled(final int p0, final MediaSource.MediaPeriodId p1);
    
    void onLoadCompleted(final int p0, final MediaSource.MediaPeriodId p1);
    
    void onLoadError(final int p0, final MediaSource.MediaPeriodId p1, final Exception p2);
    
    void onLoadProgress(final int p0, final MediaSource.MediaPeriodId p1, final int p2);
    
    void onLoadReleased(final int p0, final MediaSource.MediaPeriodId p1);
    
    void onLoadStarted(final int p0, final MediaSource.MediaPeriodId p1);
    
    public static class ListenerDispatcher
    {
        /**
         * Every dispatcher derived through withWindowIndex shares this list, so adding or removing
         * through one affects them all; copy-on-write lets dispatch iterate while listeners
         * change.
         */
        private final CopyOnWriteArrayList<HandlerAndListener> listeners;
        public final int windowIndex;
        public final MediaSource.MediaPeriodId eventInfo;
        
        public ListenerDispatcher() {
            // Starts with no listeners, window index 0 and no period id.
            this(new CopyOnWriteArrayList<HandlerAndListener>(), 0, null);
        }
        
        private ListenerDispatcher(final CopyOnWriteArrayList<HandlerAndListener> listeners, final int windowIndex, final MediaSource.MediaPeriodId eventInfo) {
            this.listeners = listeners;
            this.windowIndex = windowIndex;
            this.eventInfo = eventInfo;
        }
        
        public ListenerDispatcher withWindowIndex(final int n, final MediaSource.MediaPeriodId periodId) {
            // Only the index and the period change; the new dispatcher holds the same list object,
            // not a copy.
            return new ListenerDispatcher(this.listeners, n, periodId);
        }
        
        public void addListener(final Handler handler, final LoadEventListener loadEventListener) {
            this.listeners.add(new HandlerAndListener(handler, loadEventListener));
        }
        
        public void removeListener(final LoadEventListener listener) {
            // The loop runs over a snapshot, so removing inside it does not throw; every pair
            // whose listener is this same instance, compared by identity, is removed, duplicates
            // included.
            for (final HandlerAndListener handlerAndListener : this.listeners) {
                if (handlerAndListener.listener == listener) {
                    this.listeners.remove(handlerAndListener);
                }
            }
        }
        
        public void dispatchProgress(final int n) {
            for (final HandlerAndListener handlerAndListener : this.listeners) {
                final LoadEventListener listener = handlerAndListener.listener;
                // postOrRun runs the callback at once when the caller is already on the handler's
                // thread and posts it otherwise; the lambda captures this dispatcher's index and
                // period id.
                Util.postOrRun(handlerAndListener.handler, () -> listener.onLoadProgress(this.windowIndex, this.eventInfo, n));
            }
        }
        
        public void dispatchStarted() {
            for (final HandlerAndListener handlerAndListener : this.listeners) {
                final LoadEventListener listener = handlerAndListener.listener;
                Util.postOrRun(handlerAndListener.handler, () -> listener.onLoadStarted(this.windowIndex, this.eventInfo));
            }
        }
        
        /**
         * Skips the handler entirely: the listener is called synchronously on the caller's thread.
         */
        void dispatchStarted(final LoadEventListener loadEventListener) {
            loadEventListener.onLoadStarted(this.windowIndex, this.eventInfo);
        }
        
        public void dispatchError(final Exception ex) {
            for (final HandlerAndListener handlerAndListener : this.listeners) {
                final LoadEventListener listener = handlerAndListener.listener;
                Util.postOrRun(handlerAndListener.handler, () -> listener.onLoadError(this.windowIndex, this.eventInfo, ex));
            }
        }
        
        void dispatchError(final LoadEventListener loadEventListener, final Exception ex) {
            loadEventListener.onLoadError(this.windowIndex, this.eventInfo, ex);
        }
        
        public void dispatchCanceled() {
            for (final HandlerAndListener handlerAndListener : this.listeners) {
                final LoadEventListener listener = handlerAndListener.listener;
                Util.postOrRun(handlerAndListener.handler, () -> listener.onLoadCanceled(this.windowIndex, this.eventInfo));
            }
        }
        
        public void dispatchCompleted() {
            for (final HandlerAndListener handlerAndListener : this.listeners) {
                final LoadEventListener listener = handlerAndListener.listener;
                Util.postOrRun(handlerAndListener.handler, () -> listener.onLoadCompleted(this.windowIndex, this.eventInfo));
            }
        }
        
        public void dispatchReleased() {
            for (final HandlerAndListener handlerAndListener : this.listeners) {
                final LoadEventListener listener = handlerAndListener.listener;
                Util.postOrRun(handlerAndListener.handler, () -> listener.onLoadReleased(this.windowIndex, this.eventInfo));
            }
        }
        
        static final class HandlerAndListener
        {
            /**
             * Both fields are public and mutable, and dispatch reads them from each pair as it
             * iterates.
             */
            public Handler handler;
            public LoadEventListener listener;
            
            public HandlerAndListener(final Handler handler, final LoadEventListener listener) {
                this.handler = handler;
                this.listener = listener;
            }
        }
    }
}
