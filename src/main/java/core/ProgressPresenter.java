package core;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** A spinner over the whole screen while the next screen is worked out. */
public class ProgressPresenter {
    private final Activity activity;
    private ProgressBar progressBar;

    public ProgressPresenter(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        if (progressBar != null) {
            return;
        }
        progressBar = new ProgressBar(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        activity.addContentView(progressBar, params);
    }

    public void hide() {
        if (progressBar != null && progressBar.getParent() instanceof ViewGroup) {
            ((ViewGroup) progressBar.getParent()).removeView(progressBar);
        }
        progressBar = null;
    }
}
