package internal;

public final class DoubleParts {
    // Joins the high and low bit parts and scales the result by 2^53.
    public static final double toDouble(int i, int i2) {
        // i supplies the bits above 27 and i2 the low 27. For example, i = 2^25 and i2 = 0 give
        // 2^52 / 2^53 = 0.5.
        return ((((long) i) << 27) + i2) / 9.007199254740992E15;
    }
}
