package o;

/** A row of Plotline's events table: how often and when an event was seen (timestamps: JSON array of ms). */
public class DataPoint {
    public String name;
    public int count;
    public long firstUsed;
    public long lastUsed;
    public String timestamps;
}
