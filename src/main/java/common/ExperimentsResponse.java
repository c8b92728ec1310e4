package common;

import java.util.List;

/** Answer of user/experiments: each experiment with its variant and variables. */
public class ExperimentsResponse {
  private List<Experiment> experiments;

  public List<Experiment> getExperiments() {
    return experiments;
  }
}
