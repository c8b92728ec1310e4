// Stand-in for react-native-plotline's view manager (Plotline's RN wrapper, not served): the
// "PlotlineView" host view, an inline PlotlineWidget whose element id comes from JS.
package com.reactnativeplotline;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import so.plotline.insights.PlotlineWidget;

public class PlotlineViewManager extends SimpleViewManager<PlotlineWidget> {

    @Override
    public String getName() {
        return "PlotlineView";
    }

    @Override
    public PlotlineWidget createViewInstance(ThemedReactContext context) {
        return new PlotlineWidget(context);
    }

    @ReactProp(name = "elementId")
    public void setElementId(PlotlineWidget view, String elementId) {
        view.setElementId(elementId);
    }
}
