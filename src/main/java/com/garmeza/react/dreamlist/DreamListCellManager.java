/*
 * React Native view manager registered as RNDDreamListCell. It creates DreamListCell views, passes
 * the "bindings" prop map into each one and exports a bubbling onBindIndex event.
 */
package com.garmeza.react.dreamlist;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class DreamListCellManager extends ViewGroupManager<DreamListCell> {
  private final ReactApplicationContext context;

  public DreamListCellManager(ReactApplicationContext reactApplicationContext) {
    Intrinsics.checkNotNullParameter(reactApplicationContext, "context");
    this.context = reactApplicationContext;
  }

  public final ReactApplicationContext getContext() {
    return this.context;
  }

  @Override
  protected DreamListCell createViewInstance(ThemedReactContext themedReactContext) {
    Intrinsics.checkNotNullParameter(themedReactContext, "reactContext");
    return new DreamListCell(themedReactContext);
  }

  @Override
  public String getName() {
    // JS must request the component by this exact string.
    return "RNDDreamListCell";
  }

  /**
   * React Native calls this when the bindings prop changes; a null map is ignored, so the view
   * keeps the binding it already had.
   */
  @ReactProp(name = "bindings")
  public final void setBindings(DreamListCell view, ReadableMap readableMap) {
    Intrinsics.checkNotNullParameter(view, "view");
    if (readableMap != null) {
      view.setBinding(readableMap);
    }
  }

  @Override
  public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
    // Builds {onBindIndex: {phasedRegistrationNames: {bubbled: "onBindIndex"}}}, so a native event
    // named onBindIndex reaches the JS onBindIndex handler during bubbling.
    return MapsKt.mapOf(TuplesKt.to("onBindIndex", MapsKt.mapOf(TuplesKt.to("phasedRegistrationNames", MapsKt.mapOf(TuplesKt.to("bubbled", "onBindIndex"))))));
  }
}
