package common;

import java.util.List;
import java.util.Map;

/** Answer of user/experiments: each experiment with its variant and variables. */
public class ExperimentsResponse {
  private List<Map<String, Object>> experiments;

  public List<Map<String, Object>> getExperiments() {
    return experiments;
  }
}
