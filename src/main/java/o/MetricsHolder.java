package o;

/** The type o/DialogCompat names; no member of it is used. */
public interface MetricsHolder {
}
