package o;

/**
 * Written for o/RegionConfig (its one user): an authorization scope requested
 * from Login with Amazon, known by its name (made by AuthScopes.named).
 */
public final class AuthScope {
    private final String name;

    AuthScope(String name) {
        this.name = name;
    }
}
