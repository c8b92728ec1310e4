/*
 * Single-method callback that receives one message string at a time.
 */
package o;

public interface MessageSink {
	public void accept(String message);
}
