package common;

import android.content.res.Configuration;

import java.io.Serializable;
import java.util.HashMap;

/** The parts of a configuration change the JS side is told about. */
public final class ConfigurationMapper {
  public static final Companion Companion = new Companion();

  private ConfigurationMapper() {
  }

  public static final class Companion {
    private Companion() {
    }

    public HashMap<String, Serializable> toMap(Configuration config) {
      if (config == null) {
        return null;
      }
      HashMap<String, Serializable> map = new HashMap<>();
      map.put("fontScale", config.fontScale);
      map.put("orientation", config.orientation == Configuration.ORIENTATION_LANDSCAPE ? "landscape" : "portrait");
      map.put("isDarkMode", (config.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES);
      map.put("screenWidthDp", config.screenWidthDp);
      map.put("screenHeightDp", config.screenHeightDp);
      if (!config.getLocales().isEmpty()) {
        map.put("locale", config.getLocales().get(0).toLanguageTag());
      }
      return map;
    }
  }
}
