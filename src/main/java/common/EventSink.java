package common;

/** Receives named events to send to the app's backend. */
public interface EventSink {
  void sendEvent(String eventName);
}
