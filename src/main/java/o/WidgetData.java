package o;

/** A row of Plotline's widget_data table: the cached content of one inline widget. */
public class WidgetData {
    public String clientElementId;
    public String widgetData;
    public Long lastUpdated;
}
