/*
 * Rect measurer that ignores the rectangle and returns the fixed value given at construction; it
 * compares by that value.
 */
package o;

import android.graphics.RectF;

import java.util.Arrays;

public final class ConstantMeasurer implements RectMeasurer {
	private final float value;

	public ConstantMeasurer(final float value) {
		this.value = value;
	}

	@Override
	public float measure(final RectF rect) {
		return value;
	}

	@Override
	public boolean equals(final Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof ConstantMeasurer)) {
			return false;
		} else {
			final ConstantMeasurer measurer = (ConstantMeasurer) other;
			return this.value == measurer.value;
		}
	}

	@Override
	public int hashCode() {
		// Negative zero is mapped to positive zero, so 0.0 and -0.0, which compare equal with ==,
		// also hash alike.
		return Arrays.hashCode(new Object[]{this.value == 0.0f ? 0.0f : this.value});
	}
}
