/*
 * Holds the fixed list of stream configuration key names and exposes it through a static getter
 * and a companion wrapper.
 */
package o;

public final class StreamConfigKeys {

    public static final Companion Companion = new Companion((byte) 0);
    private static final String[] keys = {"streamUrl", "matchId", "appVersion", "fcVideoSessionId", "fcMediaSessionId", "streamCompleteUrl", "userId", "networkLibrary", "tourId", "appName", "app_name", "appCenterVersion"};

    public static final class Companion {
        private Companion() {
        }

        /**
         * The byte argument is ignored; it only gives the static Companion field a public
         * constructor to call.
         */
        public Companion(byte b) {
            this();
        }

        public static String[] getKeys() {
            return StreamConfigKeys.getKeys();
        }
    }

    public static final String[] getKeys() {
        return keys;
    }
}
