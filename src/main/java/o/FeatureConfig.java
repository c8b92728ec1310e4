/*
 * Immutable holder for a count, an array of FeatureItem slots and six boolean flags. It can be
 * constructed only from package o. getItems hands out the internal array itself, so callers fill
 * or read its slots directly.
 */
package o;

public class FeatureConfig {

    private final int count;
    private final FeatureItem[] items;
    private final boolean flagA, flagB, flagC, flagD, flagE, flagF;

    FeatureConfig(int featureVal, int featureItemCount, boolean mflagA, boolean mflagB, boolean mflagC, boolean mflagD, boolean mflagE, boolean mflagF) {
        this.count = featureVal;
        // A zero item count yields null, not an empty array, so callers of getItems must check for
        // null. Otherwise every slot starts as null.
        items = featureItemCount == 0 ? null : new FeatureItem[featureItemCount];
        flagA = mflagA;
        flagB = mflagB;
        flagC = mflagC;
        flagD = mflagD;
        flagE = mflagE;
        flagF = mflagF;
    }

    public int getCount() {
        return count;
    }

    public FeatureItem[] getItems() {
        return items;
    }

    public boolean isFlagA() {
        return flagA;
    }

    public boolean isFlagB() {
        return flagB;
    }

    public boolean isFlagC() {
        return flagC;
    }

    public boolean isFlagD() {
        return flagD;
    }

    public boolean isFlagE() {
        return flagE;
    }

    public boolean isFlagF() {
        return flagF;
    }
}
