package o;

/**
 * Written for its caller o/PercentParameter: the base of a rating-style parameter
 * that saves itself to a Bundle.
 */
public abstract class ParameterBase implements BundleConvertible {
}
