package common;

public interface StrategyCalculator {
    /**
     * Implementations may throw any checked exception, so callers must handle Exception.
     */
    int calculateStrategy(StrategyContext context, boolean flag) throws Exception;
}
