// Stand-in for the plugger SDK's events plug-in (not served): how long batched events may wait.
package lib;

public final class FlushInterval {
  public final long millis;

  public FlushInterval(long millis) {
    this.millis = millis;
  }
}
