// Stand-in for the plugger SDK's events plug-in (not served): properties every event carries and
// the renames applied to event properties.
package lib;

import java.util.HashMap;

public final class GlobalPropsConfig {
  public final boolean persist;
  public final HashMap<String, String> commonProps;
  public final HashMap<String, String> transformMap;

  public GlobalPropsConfig() {
    this(false, null, null);
  }

  public GlobalPropsConfig(boolean persist, HashMap<String, String> commonProps, HashMap<String, String> transformMap) {
    this.persist = persist;
    this.commonProps = commonProps;
    this.transformMap = transformMap;
  }
}
