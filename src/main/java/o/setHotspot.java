package o;

import android.view.View;

/** A binding's click listener: hands the click to its binding with the view's source id. */
public final class setHotspot implements View.OnClickListener {
    final InstrumentAction mListener;
    final int mSourceId;

    public setHotspot(InstrumentAction listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.$values(mSourceId, callbackArg_0);
    }

    public interface InstrumentAction {
        void $values(int sourceId, View callbackArg_0);
    }
}
