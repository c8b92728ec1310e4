package common;

public interface XdkEventSource {
  /**
   * Returns the event this source carries.
   */
  XdkEvent getEvent();
}
