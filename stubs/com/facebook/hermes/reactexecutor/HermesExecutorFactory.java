// Stand-in for React Native's HermesExecutorFactory: there is no JavaScript engine under the JVM, so creating an executor fails and React's context thread reports it; the native screens keep running without JS content.
package com.facebook.hermes.reactexecutor;

import com.facebook.react.bridge.JavaScriptExecutor;
import com.facebook.react.bridge.JavaScriptExecutorFactory;

public class HermesExecutorFactory implements JavaScriptExecutorFactory {
    @Override
    public JavaScriptExecutor create() {
        throw new UnsupportedOperationException("no JavaScript engine: Hermes is native code and does not run under the JVM");
    }

    @Override
    public void startSamplingProfiler() {
    }

    @Override
    public void stopSamplingProfiler(String filename) {
    }

    @Override
    public String toString() {
        return "JSIExecutor+HermesRuntime (stand-in, no engine)";
    }
}
