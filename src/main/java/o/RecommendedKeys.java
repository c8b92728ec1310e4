/*
 * Builds string keys for recommended profile cards and pictures by appending the position, so
 * position 3 gives a key ending in _3.
 */
package o;

public final class RecommendedKeys {
    public static final RecommendedKeys INSTANCE = new RecommendedKeys();

    private RecommendedKeys() {
    }

    public static String cardKey(int position) {
        return "Recommended_Profile_Card_" + position;
    }

    public static String pictureKey(int position) {
        return "Recommended_Profile_Picture_" + position;
    }
}
