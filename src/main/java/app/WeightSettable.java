/*
 * Declares one setter that receives a Weight of the given type.
 */
package app;

public interface WeightSettable<T> {
    void setWeight(Weight<T> weight);
}
