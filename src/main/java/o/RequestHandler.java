/*
 * Single-call contract that passes app, device, session and JWT strings with a callback.
 */
package o;

public interface RequestHandler {
  void dispatch(String applicationId, String deviceId, String sessionToken, String jwtToken,
      ResultCallback callback);
}
