// Stand-in for the plugger SDK (not served): a React Native array as Java values.
package plugger;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableType;

public final class ReactArrayConverter {
  private ReactArrayConverter() {
  }

  /** Maps become HashMaps and arrays ArrayLists; a null array is empty. */
  public static Object[] toArray(ReadableArray array) {
    if (array == null) {
      return new Object[0];
    }
    Object[] result = new Object[array.size()];
    for (int i = 0; i < array.size(); i++) {
      ReadableType type = array.getType(i);
      result[i] = type == ReadableType.Map ? array.getMap(i).toHashMap()
          : type == ReadableType.Array ? array.getArray(i).toArrayList()
          : array.toArrayList().get(i);
    }
    return result;
  }
}
