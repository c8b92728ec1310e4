package common;

import android.view.View;

/** A binding's click listener: hands the click to its binding with the view's source id. */
public final class BindingClickListener implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public BindingClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onBindingClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void onBindingClick(int sourceId, View callbackArg_0);
    }
}
