package o;

public final class PowerOfTwoUtils {
  // Smallest power of two that is not below num.
  public static int nextPowerOfTwo(int num) {
    // num 5 gives num - 1 = 4, which has 29 leading zeros, so the result is 1 << 3 = 8. num 8 also
    // gives 8, and num 1 gives 1 << 0 = 1.
    return 1 << 32 - Integer.numberOfLeadingZeros(num - 1);
  }
}
