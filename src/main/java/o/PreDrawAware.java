/*
 * Joins RtlLocale and PreDrawProvider into one type without adding members.
 */
package o;

public interface PreDrawAware extends RtlLocale, PreDrawProvider {
}
