package o;

/**
 * Written for its caller o/ParentComponent: the listener ParentComponent.Builder.withProviderListener takes. The caller calls no member of it.
 */
public interface ProviderListener {
}
