/*
 * Declares a final, empty subclass that inherits all behaviour from BaseVariant.
 */
package o;

public final class DefaultVariant extends BaseVariant {}
