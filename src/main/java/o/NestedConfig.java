package o;

/** Plotline settings nested in the init response. */
public class NestedConfig {
}
