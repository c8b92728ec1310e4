package o;

import java.util.HashMap;

/**
 * Messages o/UserDataManager shows for server errors (5xx) of given API endpoints, by endpoint.
 * Written: the app names it without holding it, and no file gives its texts.
 */
final class LegacyErrorMessages {
    private LegacyErrorMessages() {
    }

    static HashMap<String, String> getErrorMessages() {
        return new HashMap<>();
    }
}
