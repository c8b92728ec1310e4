/*
 * Integer wrapper with value equality. Its hash is the wrapped number itself, so equal values hash
 * alike, and 7 prints as _Network_count_Int(value=7).
 */
package o;

public final class NetworkCount {
	private final int value;

	public NetworkCount(final int value) {
		this.value = value;
	}

	public final int getValue() {
		return this.value;
	}

	@Override
	public boolean equals(final Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof NetworkCount)) {
			return false;
		} else {
			final NetworkCount count = (NetworkCount) other;
			return this.value == count.value;
		}
	}

	@Override
	public int hashCode() {
		final int hash = this.value;
		return hash;
	}

	@Override
	public String toString() {
		return "_Network_count_Int(value=" + this.value + ')';
	}
}
