package app;

public class Conditions {

  /**
   * Accepts every input, null included. Each call returns a new object.
   */
  public static <T> Condition<T> alwaysTrue() {
    return new Condition<T>() {
      @Override
      public boolean apply(T input) {
        return true;
      }
    };
  }
}
