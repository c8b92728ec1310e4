package o;

/** The type o/NoOpRunnable names (the first commit does not hold it); no member of it is used. */
public interface RunnableOwner {
}
