// Stand-in for Firebase Crashlytics' clock (Crashlytics is not served), under the name the tree's
// o/HueFactory (its default settings transform) takes it by: the current time in milliseconds.
// Only the member HueFactory calls.
package o;

public interface TimeProvider {
    long currentTimeMillis();
}
