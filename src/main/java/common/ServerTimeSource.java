package common;

/** Gives the server's time and marks the moment a uri was reached. */
public interface ServerTimeSource {
  long getServerTime();

  void markTime(String uri);
}
