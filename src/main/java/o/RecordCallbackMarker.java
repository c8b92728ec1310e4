/*
 * Declares no methods; types implement it only to carry this type.
 */
package o;

public interface RecordCallbackMarker {
}
