package common;

/** Tells whether a URL string is unusable (empty, blank or the text "null"). */
public final class UrlValidator {
    private UrlValidator() {
    }

    public static final class Checker {
        private Checker() {
        }

        /** True when the string cannot serve as a URL. */
        public static boolean check(String url) {
            return url == null || url.trim().isEmpty() || "null".equals(url.trim());
        }
    }
}
