/*
 * Wrapper for a non-null string that compares, hashes and prints by its value. Two instances with
 * the same text therefore act as the same key in maps and sets.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class GroupName {
	private final String value;

	public GroupName(String value) {
		Intrinsics.checkNotNullParameter(value, "value");
		this.value = value;
	}

	public final String getValue() {
		return this.value;
	}

	@Override
	public boolean equals(final Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof GroupName)) {
			return false;
		} else {
			final GroupName group = (GroupName) other;
			if (!Intrinsics.areEqual(value, group.value)) {
				return false;
			} else {
				return true;
			}
		}
	}

	@Override
	public int hashCode() {
		return value.hashCode();
	}

	@Override
	public String toString() {
		return "_Group_String(value=" + value + ')';
	}
}
