package o;

/** Creates the host fragments Plotline shows its views in. */
public class ComponentFactory {
}
