package app;

/**
 * Written for its callers app/IndeterminateProgressListener, app/TempTextPaintListener and app/ProgressListener.
 * Only the nested Callback those files implement: told of each state change.
 */
public interface StateWatcher {

    interface Callback {
        void onChanged(Object state);
    }
}
