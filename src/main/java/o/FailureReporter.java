package o;

/** Provides error info when asked for it. */
public abstract class FailureReporter {
  /**
   * Subclasses supply the Throwable returned when the failure is asked for.
   */
  protected abstract Throwable getFailure();

  protected FailureReporter() {}
}
