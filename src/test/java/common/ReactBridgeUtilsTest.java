package common;

import static org.junit.Assert.assertEquals;

import com.facebook.react.bridge.WritableNativeMap;

import java.io.Serializable;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The conversions between the maps JS sends and the maps native screens read. */
@RunWith(RobolectricTestRunner.class)
public class ReactBridgeUtilsTest {
  @Test
  public void wholeNumberBeyondIntFromJsKeepsItsValue() {
    WritableNativeMap params = new WritableNativeMap();
    params.putDouble("startTime", 1700000000000d);
    params.putDouble("count", 3d);
    HashMap<String, Serializable> map = ReactBridgeUtilsKt.readableMapToHashMap(params);
    assertEquals(1700000000000d, map.get("startTime"));
    assertEquals(3, map.get("count"));
  }
}
