package o;

/**
 * Written for the first commit's caller o/PercentParameter: the base of a rating-style parameter
 * that saves itself to a Bundle.
 */
public abstract class ParameterBase implements BundleConvertible {
}
