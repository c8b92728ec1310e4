/*
 * Variant of the React screen activity that fades in and out, keeps the theme's window background,
 * and ignores rapid repeated back presses. Companion.createIntent builds a launch intent whose
 * extras are the route parameters mapped to a bundle.
 */
package com.garmeza.react;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import common.ScreenParamsMapper;
import kotlin.jvm.internal.Intrinsics;
import o.RouteParams;

public final class D11ReactTransparentActivity extends D11ReactActivity {

    /**
     * Time of the last back press that was acted on, in wall-clock milliseconds; starts at zero.
     */
    private long lastBackPressTime;

    /**
     * Minimum gap between handled back presses, in milliseconds.
     */
    private final int delayMillis = 1000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fade is requested before the superclass sets up the screen.
        overrideFadeTransition();
        super.onCreate(null);
    }

    public final void overrideFadeTransition() {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onPause() {
        // Only applied when the activity is really closing, so a pause caused by another screen on
        // top keeps the normal transition.
        if (isFinishing()) {
            overrideFadeTransition();
        }
        super.onPause();
    }

    // Back presses within delayMillis of the last handled one are ignored.
    @Override
    public void onBackPressed() {
        // Example: after a handled press at 5000, a press at 5600 is ignored since 6000 is not
        // below 5600, and one at 6100 is handled; a press exactly at 6000 is also ignored. The
        // first press is always handled because the stored time starts at zero.
        if ((lastBackPressTime + delayMillis) < System.currentTimeMillis()) {
            lastBackPressTime = System.currentTimeMillis();
            super.onBackPressed();
        }
    }

    @Override
    public boolean usesWhiteBackground() {
        return false;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        public static Intent createIntent(Context context, RouteParams params) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, D11ReactTransparentActivity.class);
            intent.putExtras(ScreenParamsMapper.toBundle(params));
            return intent;
        }

    }

    /**
     * Single instance through which callers reach createIntent.
     */
    public static final Companion companion = new Companion((byte) 0);
}
