package stubs.react;

import android.content.res.AssetManager;

import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JSIModule;
import com.facebook.react.bridge.JSIModuleSpec;
import com.facebook.react.bridge.JSIModuleType;
import com.facebook.react.bridge.JavaScriptContextHolder;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeArray;
import com.facebook.react.bridge.NativeArrayInterface;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.NativeModuleRegistry;
import com.facebook.react.bridge.NotThreadSafeBridgeIdleDebugListener;
import com.facebook.react.bridge.RuntimeExecutor;
import com.facebook.react.bridge.RuntimeScheduler;
import com.facebook.react.bridge.queue.MessageQueueThread;
import com.facebook.react.bridge.queue.MessageQueueThreadImpl;
import com.facebook.react.bridge.queue.MessageQueueThreadSpec;
import com.facebook.react.bridge.queue.ReactQueueConfiguration;
import com.facebook.react.turbomodule.core.interfaces.CallInvokerHolder;
import com.facebook.react.turbomodule.core.interfaces.NativeMethodCallInvokerHolder;

import java.util.Collection;
import java.util.List;

/**
 * The React bridge as far as view managers read it here: its native-modules queue thread (a real
 * one). The bridge's native side (reactnativejni) can't load under the JVM, so everything else is
 * unsupported.
 */
public final class QueuesOnlyBridge implements CatalystInstance, ReactQueueConfiguration {
  private final MessageQueueThreadImpl nativeModules = MessageQueueThreadImpl.create(
      MessageQueueThreadSpec.newBackgroundThreadSpec("native_modules"), e -> { throw new AssertionError(e); });

  private static UnsupportedOperationException none() { return new UnsupportedOperationException("no JS bridge here"); }

  @Override public ReactQueueConfiguration getReactQueueConfiguration() { return this; }
  @Override public MessageQueueThread getUIQueueThread() { throw none(); }
  @Override public MessageQueueThread getNativeModulesQueueThread() { return nativeModules; }
  @Override public MessageQueueThread getJSQueueThread() { throw none(); }
  @Override public void destroy() { nativeModules.quitSynchronous(); }
  @Override public boolean isDestroyed() { return false; }
  @Override public void runJSBundle() { throw none(); }
  @Override public boolean hasRunJSBundle() { return false; }
  @Override public String getSourceURL() { return null; }
  @Override public void invokeCallback(int callbackID, NativeArrayInterface arguments) { throw none(); }
  @Override public void callFunction(String module, String method, NativeArray arguments) { throw none(); }
  @Override public void initialize() { }
  @Override public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) { throw none(); }
  @Override public <T extends NativeModule> boolean hasNativeModule(Class<T> nativeModuleInterface) { return false; }
  @Override public <T extends NativeModule> T getNativeModule(Class<T> nativeModuleInterface) { return null; }
  @Override public NativeModule getNativeModule(String moduleName) { return null; }
  @Override public JSIModule getJSIModule(JSIModuleType moduleType) { return null; }
  @Override public Collection<NativeModule> getNativeModules() { return List.of(); }
  @Override public void extendNativeModules(NativeModuleRegistry modules) { throw none(); }
  @Override public void addBridgeIdleDebugListener(NotThreadSafeBridgeIdleDebugListener listener) { }
  @Override public void removeBridgeIdleDebugListener(NotThreadSafeBridgeIdleDebugListener listener) { }
  @Override public void registerSegment(int segmentId, String path) { throw none(); }
  @Override public void setGlobalVariable(String propName, String jsonValue) { throw none(); }
  @Override public JavaScriptContextHolder getJavaScriptContextHolder() { return null; }
  @Override public RuntimeExecutor getRuntimeExecutor() { return null; }
  @Override public RuntimeScheduler getRuntimeScheduler() { return null; }
  @Override public void addJSIModules(List<JSIModuleSpec> jsiModules) { throw none(); }
  @Override public CallInvokerHolder getJSCallInvokerHolder() { return null; }
  @Override public NativeMethodCallInvokerHolder getNativeMethodCallInvokerHolder() { return null; }
  @Override public void setTurboModuleManager(JSIModule turboModuleManager) { throw none(); }
  @Override public void handleMemoryPressure(int level) { }
  @Override public void loadScriptFromAssets(AssetManager assetManager, String assetURL, boolean loadSynchronously) { throw none(); }
  @Override public void loadScriptFromFile(String fileName, String sourceURL, boolean loadSynchronously) { throw none(); }
  @Override public void loadSplitBundleFromFile(String fileName, String sourceURL) { throw none(); }
  @Override public void setSourceURLs(String deviceURL, String remoteURL) { throw none(); }
}
