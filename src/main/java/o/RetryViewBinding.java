/*
 * Holds direct references to the views of a layout whose root is a ConstraintLayout: an error
 * message text, a Lottie loading animation and a retry button. bind is the only way to create an
 * instance, since the constructor is private.
 */
package o;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class RetryViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView errorMessage;

    public final LottieAnimationView loadingAnimation;

    public final Button retryButton;

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    private RetryViewBinding(ConstraintLayout constraintLayout, TextView errorMessage2, LottieAnimationView loadingAnimation2, Button retryButton2) {
        this.rootView = constraintLayout;
        this.errorMessage = errorMessage2;
        this.loadingAnimation = loadingAnimation2;
        this.retryButton = retryButton2;
    }

    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Looks the views up in a fixed order: errorMessage, then loadingAnimation, then retryButton.
     * findViewById searches the given view and its descendants. The first missing view's id is
     * kept in i, and its resource name goes into the NullPointerException. If the root itself is
     * not a ConstraintLayout, the cast throws ClassCastException instead.
     */
    public static RetryViewBinding bind(View view) {
        int i;
        TextView errorMessage2 = (TextView) view.findViewById(R.id.errorMessage);
        if (errorMessage2 != null) {
            LottieAnimationView loadingAnimation2 = (LottieAnimationView) view.findViewById(R.id.loadingAnimation);
            if (loadingAnimation2 != null) {
                Button retryButton2 = (Button) view.findViewById(R.id.retryButton);
                if (retryButton2 != null) {
                    return new RetryViewBinding((ConstraintLayout) view, errorMessage2, loadingAnimation2, retryButton2);
                }
                i = R.id.retryButton;
            } else {
                i = R.id.loadingAnimation;
            }
        } else {
            i = R.id.errorMessage;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
