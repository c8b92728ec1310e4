/*
 * Contract computing an int strategy from an IntSupplier and a flag.
 */
package common;

import io.netty.util.IntSupplier;

public interface StrategyCalculator {
    int calculateStrategy(IntSupplier context, boolean flag) throws Exception;
}
