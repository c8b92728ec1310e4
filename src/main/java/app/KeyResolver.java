package app;

/**
 * Written for app/ResolveKeyFunction (a compiled Rx mapping lambda that resolves
 * the key it was built with): what resolves a string key to a value. No other file names it.
 */
public interface KeyResolver {
    Object resolve(String key);
}
