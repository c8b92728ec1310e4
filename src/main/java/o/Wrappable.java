package o;

public abstract class Wrappable<T> extends AbstractSource<T> implements Source<T> {
	/**
	 * Returns this instance if it already is a {@link Wrapper}, otherwise a new {@link Wrapper} around it.
	 */
	public final Wrappable<T> toWrapped() {
		// An existing Wrapper is returned as is, so wrapping twice never nests.
		if (this instanceof Wrapper) {
			return this;
		} else {
			return new Wrapper<T>(this);
		}
	}
}
