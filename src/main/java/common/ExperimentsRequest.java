package common;

import java.util.List;

/** Body of user/experiments: the experiment keys to fetch. */
public class ExperimentsRequest {
  private final List<String> experiments;

  public ExperimentsRequest(List<String> experiments) {
    this.experiments = experiments;
  }
}
