/*
 * Marker interface that adds no members to isRtlLocale.
 */
package o;

public interface CharSequenceKt extends isRtlLocale {
}
