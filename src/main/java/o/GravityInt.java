package o;

/**
 * Written for its callers that name it as a type only: o/MmkvKeyValueStore
 * (FlagEntry.gravity()), and as the app's storage o/AppPlatformServices and o/AppFeatureFacade.
 * None of them calls a member on it, so it is a plain interface.
 */
public interface GravityInt {
}
