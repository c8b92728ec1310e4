package o;

/**
 * Written for o/RegionConfig (its one user): makes the authorization scope of a
 * given name.
 */
public final class AuthScopes {
    private AuthScopes() {
    }

    public static AuthScope named(String name) {
        return new AuthScope(name);
    }
}
