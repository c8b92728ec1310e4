package o;

/**
 * Written for its caller o/PatternNormalizer: the base class it extends. The caller
 * (a final class with a static helper only) overrides and calls no member of it.
 */
public abstract class getCarrierFrequencyHz {
}
