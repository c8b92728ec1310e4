package internal;

/** Access to Plotline's init_data table; the tree calls none of its queries. */
public interface InitDataDao {
}
