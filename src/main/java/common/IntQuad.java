/*
 * Immutable holder of four ints fixed at construction and exposed through getters; nothing is
 * computed, compared or validated.
 */
package common;

public final class IntQuad
{
    private final int first;
    private final int second;
    private final int third;
    private final int fourth;
    
    /**
     * Values are stored in argument order, with no range checks.
     */
    public IntQuad(final int first, final int second, final int third, final int fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
    
    public final int getThird() {
        return this.third;
    }
    
    public final int getFourth() {
        return this.fourth;
    }
    
    public final int getFirst() {
        return this.first;
    }
    
    public final int getSecond() {
        return this.second;
    }
}
