package o;

/**
 * Written for its caller o/ElementSpans, which keeps an array of them beside its
 * element type. No caller reads a member, so it declares none.
 */
public class SpanItem {
}
