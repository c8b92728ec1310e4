/*
 * Singleton holding four fixed integer constants, 0, 3, 19 and 4, read through static getters. The
 * instance itself carries no state.
 */
package o;

public final class ItemSkip {
	private static final int NONE = 0;
	public static final ItemSkip INSTANCE = new ItemSkip();
	private static final int THREE = 3;
	private static final int NINETEEN = 19;
	private static final int four = 4;

	private ItemSkip() {
	}

	public static final int getNONE() {
		return NONE;
	}

	public static final int getTHREE() {
		return THREE;
	}

	public static final int getNINETEEN() {
		return NINETEEN;
	}

	public static final int getFour() {
		return four;
	}
}
