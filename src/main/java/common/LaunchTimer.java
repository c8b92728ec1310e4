package common;

/** When this launch started (epoch millis as text). */
public final class LaunchTimer {
  public static final LaunchTimer INSTANCE = new LaunchTimer();
  private volatile String startTime = "";

  private LaunchTimer() {
  }

  public void setStartTime(String startTime) {
    this.startTime = startTime;
  }
}
