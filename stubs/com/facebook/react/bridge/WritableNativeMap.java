// Stand-in for React Native's WritableNativeMap (a map held by the native bridge, library "reactnativejni", which cannot load under the JVM): the same map kept in Java, as JavaOnlyMap keeps it.
package com.facebook.react.bridge;

public class WritableNativeMap extends JavaOnlyMap {
    public WritableNativeMap() {
        super();
    }
}
