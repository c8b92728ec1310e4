/*
 * Supplies a Guava predicate that accepts every input, null included, without inspecting it.
 */
package app;

import com.google.common.base.Predicate;

public class Conditions {

  public static <T> Predicate<T> alwaysTrue() {
    return new Predicate<T>() {
      @Override
      public boolean apply(T input) {
        return true;
      }
    };
  }
}
