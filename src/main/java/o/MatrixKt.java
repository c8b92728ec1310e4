package o;

public final class MatrixKt {
    /**
     * Returns null instead of failing when a needed class is absent at runtime.
     */
    public static String toStringOrNull() {
        try {
            return getTextDirectionHeuristic.Instrument.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
