// Stand-in for the plugger SDK (not served): the variant the user is in for one experiment.
package plugger;

public final class ExperimentVariant {
  public final String name;
  public final String variant;

  public ExperimentVariant(String name, String variant) {
    this.name = name;
    this.variant = variant;
  }
}
