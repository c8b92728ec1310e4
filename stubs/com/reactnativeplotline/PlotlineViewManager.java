// Stand-in for react-native-plotline's view manager (Plotline's RN wrapper, not served): the
// "PlotlineView" host view that inline widgets are placed in.
package com.reactnativeplotline;

import android.widget.FrameLayout;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

public class PlotlineViewManager extends SimpleViewManager<FrameLayout> {

    @Override
    public String getName() {
        return "PlotlineView";
    }

    @Override
    protected FrameLayout createViewInstance(ThemedReactContext context) {
        return new FrameLayout(context);
    }
}
