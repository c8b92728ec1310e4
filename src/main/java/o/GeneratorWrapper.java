package o;

import com.fasterxml.jackson.core.JsonGenerator;

public class GeneratorWrapper {

  private GeneratorWrapper() {
  }

  /**
   * Creates a new instance; the generator argument is not used.
   */
  public static GeneratorWrapper of(JsonGenerator generator) {
    // Each call returns a new, stateless instance.
    return new GeneratorWrapper();
  }
}
