package core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.app.dream11Pro.R;

/** View binding of layout upi_activity (UpiActivity: a loading indicator while a UPI app pays). */
public final class UpiActivityBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final View loadingView;

    private UpiActivityBinding(FrameLayout rootView, View loadingView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static UpiActivityBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.upi_activity, null, false);
        return new UpiActivityBinding((FrameLayout) root, root.findViewById(R.id.loadingView));
    }
}
