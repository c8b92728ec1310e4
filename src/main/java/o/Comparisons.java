package o;

public final class Comparisons {
  /**
   * throw null raises NullPointerException, so isEqual(0, 0) throws; a zero other is fine:
   * isEqual(5, 0) returns false.
   */
  public static boolean isEqual(int value, int other) {
    // zero is not accepted as a value
    if(value == 0) {
      throw null;
    } else {
      return value == other;
    }
  }
}
