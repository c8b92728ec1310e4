package internal;

/** Access to Plotline's events table; the tree calls none of its queries. */
public interface EventDao {
}
