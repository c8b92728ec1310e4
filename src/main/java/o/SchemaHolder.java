package o;

/** Holds the reflectively loaded full schema and the fallback schema. */
final class SchemaHolder {
  static Schema getFullSchema() {
    return fullSchema;
  }

  static Schema getFallbackSchema() {
    return fallbackSchema;
  }

  /**
   * Null when the full schema class cannot be loaded; getFullSchema callers must allow for null.
   */
  private static final Schema fullSchema = createFullSchema();
  private static final Schema fallbackSchema = new FallbackSchema();

  /**
   * Loading by name keeps the class optional at runtime.
   */
  private static Schema createFullSchema() {
    try {
      return (Schema)
          Class.forName("com.google.protobuf.NewInstanceSchemaFull")
              .getDeclaredConstructor()
              .newInstance();
    } catch (Exception e) {
      // NewInstanceSchemaFull is not available
      return null;
    }
  }
}
