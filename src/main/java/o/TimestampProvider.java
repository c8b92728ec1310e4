/*
 * Single-method contract for a source of long timestamps; the units are left to implementations.
 */
package o;

public interface TimestampProvider {
    long getTimestamp();
}
