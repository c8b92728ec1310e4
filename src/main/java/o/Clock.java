/*
 * Abstracts a source of long time readings so the clock used can be swapped.
 */
package o;

public interface Clock {

    long now();
}
