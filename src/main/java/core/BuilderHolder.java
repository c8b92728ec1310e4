/*
 * Adds no members of its own and only narrows the BuilderProvider type parameter to GenericBuilder
 * subtypes.
 */
package core;

public interface BuilderHolder<F extends GenericBuilder<?>> extends BuilderProvider<F> {
}
