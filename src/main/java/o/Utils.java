package o;

/**
 * Holder class with a single instance; noOp has an empty body.
 */
public final class Utils {

  public static final Utils INSTANCE = new Utils();

  private Utils() {
  }

  public static final void noOp() {
  }
}
