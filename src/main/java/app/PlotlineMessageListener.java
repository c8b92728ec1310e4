/*
 * Forwards bridge messages to the widget's static valueOf along with the stored widget and event
 * sink, passing the second to fifth strings; the first string and both flags are dropped.
 */
package app;

import so.plotline.insights.PlotlineWidget;

public final class PlotlineMessageListener implements MessageBridge.MessageEventListener
{
    public final PlotlineWidget widget;
    public final WidgetEventSink stopped;
    
    public PlotlineMessageListener(final PlotlineWidget widget, final WidgetEventSink stopped) {
        this.widget = widget;
        this.stopped = stopped;
    }
    
    @Override
    public final void onMessage(final String s, final String s2, final String s3, final String s4, final String s5, final boolean b, final boolean b2) {
        PlotlineWidget.valueOf(this.widget, this.stopped, s2, s3, s4, s5);
    }
}
