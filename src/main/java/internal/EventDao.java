package internal;

import java.util.List;

import o.DataPoint;

/** Access to Plotline's events table (implemented by EventDaoImpl). */
public interface EventDao {
    List<DataPoint> getByNames(List<String> names);

    void record(String name, long time);
}
