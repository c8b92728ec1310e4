/*
 * Exposes NativeFrameLayout to React Native JavaScript as "NativeView". createViewInstance builds
 * one layout for each component instance. The "params" and "route" props are forwarded unchanged
 * to that layout, which uses them when it attaches to pick the chat fragment it hosts and to build
 * that fragment's settings. The application context is only stored and returned here.
 */
package com.app.dream11.react;

import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

public class NativeFragmentViewGroupManager extends ViewGroupManager<NativeFrameLayout> {
  public static final NativeFragmentViewGroupManager.Companion Companion = new NativeFragmentViewGroupManager.Companion();
  private ReactApplicationContext reactApplicationContext;
  private static final String REACT_CLASS = "NativeView";

  public final ReactApplicationContext getReactApplicationContext() {
    return this.reactApplicationContext;
  }

  public final void setReactApplicationContext(ReactApplicationContext reactApplicationContext) {
    this.reactApplicationContext = reactApplicationContext;
  }

  @ReactProp(
          name = "params"
  )
  public final void setParams(NativeFrameLayout root, ReadableMap params) {
    // The map is handed over as received; the layout reads it later, in attachFragment.
    root.setParams(params);
  }

  @ReactProp(
          name = "route"
  )
  public final void setRoute(NativeFrameLayout root, String route) {
    root.setRoute(route);
  }

  @Override
  protected NativeFrameLayout createViewInstance(ThemedReactContext themedReactContext) {
    return new NativeFrameLayout((Context)themedReactContext);
  }

  @Override
  public String getName() {
    // Returns the same literal as REACT_CLASS; JavaScript must use this name to get this view.
    return "NativeView";
  }

  public NativeFragmentViewGroupManager(ReactApplicationContext reactApplicationContext) {
    super();
    this.reactApplicationContext = reactApplicationContext;
  }

  public static final class Companion {
    private Companion() {
    }
  }
}
