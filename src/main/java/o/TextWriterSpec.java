/*
 * Marker interface extending TextWriter without declaring any members of its own.
 */
package o;

public interface TextWriterSpec extends TextWriter {
}
