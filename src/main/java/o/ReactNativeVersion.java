/*
 * Holds React Native's version parts as a fixed map, with the prerelease entry set to null.
 */
package o;

import java.util.Map;

public class ReactNativeVersion {
    public static final Map<String, Object> VERSION_INFO = com.facebook.react.common.MapBuilder.of("major", Integer.valueOf(0), "minor", Integer.valueOf(72), "patch", Integer.valueOf(5), "prerelease", null);
}
