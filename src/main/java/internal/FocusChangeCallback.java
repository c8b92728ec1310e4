package internal;

import android.view.View;

/** A binding's focus listener: hands focus changes of its view to the binding. */
public final class FocusChangeCallback implements View.OnFocusChangeListener {
    final Listener mListener;
    final int mSourceId;

    public FocusChangeCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        mListener.onFocusChange(hasFocus);
    }

    public interface Listener {
        void onFocusChange(boolean hasFocus);
    }
}
