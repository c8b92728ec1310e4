// Stand-in for Firebase Crashlytics' settings value (Crashlytics is not served), under the name the
// tree's o/HueFactory (its default settings transform) builds: the time the settings expire at, two
// ints (Limits), two flags (Flags) and three numbers, stored as given (HueFactory does not say what
// the numbers mean). Only the constructors HueFactory calls.
package o;

public class CachedConfig {
    private final long expiresAtMillis;
    private final Limits limits;
    private final Flags flags;
    private final double number1;
    private final double number2;
    private final int number3;

    public CachedConfig(long expiresAtMillis, Limits limits, Flags flags, double number1, double number2, int number3) {
        this.expiresAtMillis = expiresAtMillis;
        this.limits = limits;
        this.flags = flags;
        this.number1 = number1;
        this.number2 = number2;
        this.number3 = number3;
    }

    public static class Limits {
        private final int first;
        private final int second;

        public Limits(int first, int second) {
            this.first = first;
            this.second = second;
        }
    }

    public static class Flags {
        private final boolean first;
        private final boolean second;

        public Flags(boolean first, boolean second) {
            this.first = first;
            this.second = second;
        }
    }
}
