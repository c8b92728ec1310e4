package o;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.alralin.webview.AlraLinWebView;
import com.app.dream11Pro.R;

/** View binding of layout web_activity (the SDK's web view screens). */
public final class WebActivityBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final AlraLinWebView webView;
    public final View loadingView;

    private WebActivityBinding(FrameLayout rootView, AlraLinWebView webView, View loadingView) {
        this.rootView = rootView;
        this.webView = webView;
        this.loadingView = loadingView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static WebActivityBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.web_activity, null, false);
        return new WebActivityBinding((FrameLayout) root, root.findViewById(R.id.webView), root.findViewById(R.id.loadingView));
    }
}
