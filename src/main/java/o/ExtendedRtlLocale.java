/*
 * Marker subtype of RtlLocaleBase that declares no members of its own.
 */
package o;

public interface ExtendedRtlLocale extends RtlLocaleBase {
}
