/*
 * Contract for objects that expose a string key together with a byte array payload.
 */
package o;

public interface KeyedPayload {

  String getKey();

  byte[] getPayload();
}
