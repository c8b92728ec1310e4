/*
 * IntProvider that returns the int fixed at construction.
 */
package o;

final class IntValue implements IntProvider {
    private final int value;

    public IntValue(int value) {
        this.value = value;
    }

    @Override
    public int getInt() {
        return this.value;
    }
}
