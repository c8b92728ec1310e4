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

  public static boolean isNotEmpty(java.util.Collection<?> items) {
    return items != null && !items.isEmpty();
  }

  /** The text of an asset file, or null when there is none. */
  public static String readAsset(android.content.Context context, String assetFile) {
    try (java.io.InputStream in = context.getAssets().open(assetFile)) {
      return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
    } catch (java.io.IOException e) {
      return null;
    }
  }
}
