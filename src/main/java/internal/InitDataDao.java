package internal;

/** Access to Plotline's init_data table, which keeps the last /sdk/init answer. */
public interface InitDataDao {
    String getLatest();

    void replace(String initData);
}
