// Stand-in for react-native-pager-view's view manager (an npm library, not served): the
// "RNCViewPager" host view that o/PagerViewPackage registers: a FrameLayout holding its pages (the
// React children) stacked; no paging or swiping.
package com.reactnativepagerview;

import android.widget.FrameLayout;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;

public class PagerViewViewManager extends ViewGroupManager<FrameLayout> {

    @Override
    public String getName() {
        return "RNCViewPager";
    }

    @Override
    public FrameLayout createViewInstance(ThemedReactContext context) {
        return new FrameLayout(context);
    }
}
