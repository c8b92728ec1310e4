package common;

import java.util.HashMap;

/** Told when a screen component has loaded, with its metadata. */
public interface ComponentLoadListener {
  void onComponentLoaded(String component, HashMap<String, Object> metadata);
}
