package com.garmeza.react.dreamlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.ReactSetup;
import o.ModulePackage;
import stubs.react.QueuesOnlyBridge;

/** The DreamList row views JS mounts (conditional parts, cells telling JS which row they show). */
@RunWith(RobolectricTestRunner.class)
public class DreamListManagersTest {
  private final ReactApplicationContext reactContext = new ReactApplicationContext(RuntimeEnvironment.getApplication());
  private final List<String> jsEvents = new ArrayList<>();
  private final ThemedReactContext themed = new ThemedReactContext(reactContext, RuntimeEnvironment.getApplication()) {
    @Override
    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
      return jsInterface.cast(new RCTEventEmitter() {
        @Override
        public void receiveEvent(int targetTag, String eventName, WritableMap event) {
          jsEvents.add(targetTag + " " + eventName + " " + event);
        }

        @Override
        public void receiveTouches(String eventName, WritableArray touches, WritableArray changedIndices) {
        }
      });
    }

    @Override
    public <T extends NativeModule> T getNativeModule(Class<T> nativeModuleInterface) {
      return null;
    }

    /** The bridge as far as the list reads it: its native-modules queue thread. */
    @Override
    public CatalystInstance getCatalystInstance() {
      return BRIDGE;
    }
  };
  private static final CatalystInstance BRIDGE = new QueuesOnlyBridge();

  private Map<String, ViewManager> managers() {
    Map<String, ViewManager> byName = new HashMap<>();
    for (ViewManager manager : new ModulePackage(ReactSetup.NATIVE_MODULES, ReactSetup.VIEW_MANAGERS).createViewManagers(reactContext)) {
      byName.put(manager.getName(), manager);
    }
    return byName;
  }

  @Test
  public void conditionalAndCellViewsComeFromTheAppsPackage() {
    DreamListConditionalManager conditionals = (DreamListConditionalManager) managers().get("RNDDreamListConditional");
    DreamListConditional conditional = (DreamListConditional) conditionals.createView(11, themed, null, null, null);
    conditionals.setConditional(conditional, true);
    assertTrue(conditional.isConditional());

    DreamListCellManager cells = (DreamListCellManager) managers().get("RNDDreamListCell");
    DreamListCell cell = (DreamListCell) cells.createView(12, themed, null, null, null);
    cell.sendBindIndex(3);
    assertEquals(List.of("12 onBindIndex {index=3.0}"), jsEvents);
  }

  @Test
  public void listFromJsPropsShowsItsRowsInPooledCellsAndTellsJsTheEnd() {
    Map<String, ViewManager> managers = managers();
    DreamListManager lists = (DreamListManager) managers.get("RNDDreamList");
    JavaOnlyArray rows = JavaOnlyArray.of(JavaOnlyMap.of("title", "Kings"), JavaOnlyMap.of("title", "Royals"));
    RecyclerView list = (RecyclerView) lists.createView(20, themed,
        new ReactStylesDiffMap(JavaOnlyMap.of("itemHeight", 40.0, "poolSize", 2.0, "data", rows)), null, null);
    DreamListCellManager cells = (DreamListCellManager) managers.get("RNDDreamListCell");
    lists.addView(list, (View) cells.createView(12, themed, null, null, null), 0);
    // The adapter is attached once the pool holds poolSize cells.
    assertEquals(null, list.getAdapter());
    lists.addView(list, (View) cells.createView(13, themed, null, null, null), 1);
    assertEquals(2, list.getAdapter().getItemCount());

    list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 400, 400);

    assertEquals(2, list.getChildCount());
    assertTrue(jsEvents.toString(), jsEvents.contains("12 onBindIndex {index=0.0}") || jsEvents.contains("13 onBindIndex {index=0.0}"));
    assertTrue(jsEvents.toString(), jsEvents.contains("12 onBindIndex {index=1.0}") || jsEvents.contains("13 onBindIndex {index=1.0}"));
    assertTrue(jsEvents.toString(), jsEvents.contains("20 onEndReached null"));
  }

  @Test
  public void aSecondListLeavesTheFirstListsDataToItself() {
    Map<String, ViewManager> managers = managers();
    DreamListManager lists = (DreamListManager) managers.get("RNDDreamList");
    DreamListCellManager cells = (DreamListCellManager) managers.get("RNDDreamListCell");
    RecyclerView first = (RecyclerView) lists.createView(20, themed,
        new ReactStylesDiffMap(JavaOnlyMap.of("itemHeight", 40.0, "poolSize", 1.0, "data", JavaOnlyArray.of(JavaOnlyMap.of("title", "Kings")))), null, null);
    lists.addView(first, (View) cells.createView(12, themed, null, null, null), 0);
    assertEquals(1, first.getAdapter().getItemCount());

    // A second screen's list comes up while the first one stays.
    RecyclerView second = (RecyclerView) lists.createView(30, themed,
        new ReactStylesDiffMap(JavaOnlyMap.of("itemHeight", 40.0, "poolSize", 1.0, "data", JavaOnlyArray.of(JavaOnlyMap.of("title", "Royals")))), null, null);
    lists.addView(second, (View) cells.createView(13, themed, null, null, null), 0);

    lists.updateProperties(first, new ReactStylesDiffMap(JavaOnlyMap.of("data",
        JavaOnlyArray.of(JavaOnlyMap.of("title", "Kings"), JavaOnlyMap.of("title", "Titans"), JavaOnlyMap.of("title", "Giants")))));
    assertEquals(3, first.getAdapter().getItemCount());
    assertEquals(1, second.getAdapter().getItemCount());
  }
}
