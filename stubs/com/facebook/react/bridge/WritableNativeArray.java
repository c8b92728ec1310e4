// Stand-in for React Native's WritableNativeArray (an array held by the native bridge, library "reactnativejni", which cannot load under the JVM): the same array kept in Java, as JavaOnlyArray keeps it.
package com.facebook.react.bridge;

public class WritableNativeArray extends JavaOnlyArray {
    public WritableNativeArray() {
        super();
    }
}
