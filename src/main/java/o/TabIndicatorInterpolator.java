package o;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.tabs.TabLayout;

/**
 * Written for o/FadeTabIndicatorInterpolator (a copy of Material's FadeTabIndicatorInterpolator),
 * whose base, Material's TabIndicatorInterpolator, is package-private. Only what the copy uses: the
 * hook that places the indicator between two tabs, and the indicator bounds for one tab (the whole
 * tab, or its visible content centred in it and at least 24dp wide when the indicator fits content).
 */
abstract class TabIndicatorInterpolator {
    private static final int MIN_INDICATOR_WIDTH = 24;

    abstract void updateIndicatorForOffset(TabLayout tabLayout, View startTitle, View endTitle, float fraction, Drawable indicator);

    static RectF calculateIndicatorWidthForTab(TabLayout tabLayout, View tab) {
        if (tab == null) {
            return new RectF();
        }
        if (!tabLayout.isTabIndicatorFullWidth() && tab instanceof TabLayout.TabView) {
            return contentBounds((TabLayout.TabView) tab, MIN_INDICATOR_WIDTH);
        }
        return new RectF(tab.getLeft(), tab.getTop(), tab.getRight(), tab.getBottom());
    }

    // The tab's visible children (text, icon or custom view) span its content.
    private static RectF contentBounds(TabLayout.TabView tabView, int minWidthDp) {
        boolean found = false;
        int left = 0, right = 0, top = 0, bottom = 0;
        for (int i = 0; i < tabView.getChildCount(); i++) {
            View child = tabView.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            left = found ? Math.min(left, child.getLeft()) : child.getLeft();
            right = found ? Math.max(right, child.getRight()) : child.getRight();
            top = found ? Math.min(top, child.getTop()) : child.getTop();
            bottom = found ? Math.max(bottom, child.getBottom()) : child.getBottom();
            found = true;
        }
        int contentWidth = right - left;
        int contentHeight = bottom - top;
        int minWidthPx = (int) ViewUtils.dpToPx(tabView.getContext(), minWidthDp);
        if (contentWidth < minWidthPx) {
            contentWidth = minWidthPx;
        }
        int centerX = (tabView.getLeft() + tabView.getRight()) / 2;
        int centerY = (tabView.getTop() + tabView.getBottom()) / 2;
        return new RectF(centerX - contentWidth / 2, centerY - contentHeight / 2, centerX + contentWidth / 2, centerY + contentHeight / 2);
    }
}
