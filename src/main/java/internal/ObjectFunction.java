/*
 * Single-method interface that maps one untyped object to another.
 */
package internal;

public interface ObjectFunction {
    Object apply(Object input);
}
