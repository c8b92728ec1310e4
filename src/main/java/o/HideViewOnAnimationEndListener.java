/*
 * Animation listener that hides a HaptikWebView's loader view once the animation finishes.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import ai.haptik.android.wrapper.sdk.HaptikWebView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class HideViewOnAnimationEndListener extends AnimatorListenerAdapter {
    public final HaptikWebView webView;

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        View view = this.webView.loader;
        // A null loader means the Kotlin property was never set; the Intrinsics call throws for
        // "loader", so the throw after it is never reached.
        if (view != null) {
            view.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("loader");
            throw null;
        }
    }

    public HideViewOnAnimationEndListener(HaptikWebView haptikWebView) {
        this.webView = haptikWebView;
    }
}
