// Stand-in for React Native's Hermes executor (com.facebook.hermes.reactexecutor, native library "hermes"): the JS engine is native code that cannot load under the JVM, so there is nothing to load and no executor.
package com.facebook.hermes.reactexecutor;

public final class HermesExecutor {
    private HermesExecutor() {
    }

    /** The native engine is absent under the JVM: nothing to load. */
    public static void loadLibrary() {
    }
}
