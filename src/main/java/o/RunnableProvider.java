package o;

/** The type o/NoOpRunnable names; no member of it is used. */
public interface RunnableProvider {
}
