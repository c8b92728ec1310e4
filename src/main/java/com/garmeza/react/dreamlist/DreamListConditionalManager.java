/*
 * React Native view manager that creates DreamListConditional views and copies the JS conditional
 * prop into each one.
 */
package com.garmeza.react.dreamlist;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import kotlin.jvm.internal.Intrinsics;

public final class DreamListConditionalManager extends ViewGroupManager<DreamListConditional> {
  private final ReactApplicationContext context;

  public DreamListConditionalManager(ReactApplicationContext reactApplicationContext) {
    Intrinsics.checkNotNullParameter(reactApplicationContext, "context");
    this.context = reactApplicationContext;
  }

  public final ReactApplicationContext getContext() {
    return this.context;
  }

  @Override
  public String getName() {
    // Reads DreamListConditional's static viewName, RNDDreamListConditional, so the view class and
    // its manager report the same name.
    return DreamListConditional.Companion.getName();
  }

  @Override
  protected DreamListConditional createViewInstance(ThemedReactContext themedReactContext) {
    Intrinsics.checkNotNullParameter(themedReactContext, "reactContext");
    return new DreamListConditional(themedReactContext);
  }

  @ReactProp(name = "conditional")
  public final void setConditional(DreamListConditional view, boolean z) {
    Intrinsics.checkNotNullParameter(view, "view");
    view.setConditional(z);
  }
}
