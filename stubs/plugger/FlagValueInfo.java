// Stand-in for the plugger SDK (not served): a feature flag's value and where it came from.
package plugger;

import com.dream.sports.feature.constants.FlagSource;

public final class FlagValueInfo {
  private final String value;
  private final FlagSource source;

  public FlagValueInfo(String value, FlagSource source) {
    this.value = value;
    this.source = source;
  }

  public String value() {
    return value;
  }

  public FlagSource source() {
    return source;
  }
}
