/*
 * Moves and fades a tab indicator between two tabs: below position 0.5 it sits under the first
 * view and fades out, from 0.5 on it sits under the second view and fades in, keeping its top and
 * bottom.
 */
package o;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public class FadeTabIndicatorInterpolator extends TabIndicatorInterpolator {
    @Override
    void updateIndicatorForOffset(TabLayout tabLayout, View should, View shouldNot, float position, Drawable indicator) {
        View underlined = position < 0.5f ? should : shouldNot;
        RectF indicatorBounds = calculateIndicatorWidthForTab(tabLayout, underlined);
        // Position 0.25 gives alpha 0.5, set as 127 after truncation; exactly 0.5 takes the second
        // branch and gives 0.
        float alpha =
                position < 0.5f
                        ? com.google.android.material.animation.AnimationUtils.lerp(1.0f, 0.0f, 0f, 0.5f, position)
                        : com.google.android.material.animation.AnimationUtils.lerp(0.0f, 1.0f, 0.5f, 1f, position);
        indicator.setBounds((int) indicatorBounds.left, indicator.getBounds().top, (int) indicatorBounds.right, indicator.getBounds().bottom);
        indicator.setAlpha((int) (alpha * 255));
    }
}
