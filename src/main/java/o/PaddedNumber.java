/*
 * Left-pads a number to at least two characters for clock-style display.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class PaddedNumber {
  public static final String pad(long number) {
    String text = String.valueOf(number);
    // Only one-character text is padded: 5 gives "05", while 12 and -5 stay as they are.
    if (text.length() == 1) {
      return Intrinsics.stringPlus("0", (Object) text);
    }
    return text;
  }
}
