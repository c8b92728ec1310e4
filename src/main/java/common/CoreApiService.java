package common;

/** The app's core API: start-up prefetch, server time, CodePush switch and plain events. */
public interface CoreApiService {
  void prefetch();

  void syncServerTime();

  boolean isCodepushEnabled();

  void sendEvent(String eventName);
}
