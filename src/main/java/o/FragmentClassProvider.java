package o;

/** Gives the host fragment class Plotline places its views in. */
public interface FragmentClassProvider {
}
