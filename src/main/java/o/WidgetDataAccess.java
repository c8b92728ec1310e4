package o;

/** Access to Plotline's widget_data table (implemented by WidgetDataDao). */
public interface WidgetDataAccess {
    void insertAll(WidgetData... values);

    void deleteAll();

    WidgetData findByClientElementId(String clientElementId);
}
