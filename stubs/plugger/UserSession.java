// Stand-in for the plugger SDK (not served): who the plug-ins' requests are made for.
package plugger;

public final class UserSession {
  private static volatile String userId;
  private static volatile String guestId;

  private UserSession() {
  }

  public static void setUserId(String id) {
    userId = id;
  }

  public static void setGuestId(String id) {
    guestId = id;
  }

  /** The user's id, or the guest's when no user is set. */
  static String currentId() {
    return userId != null ? userId : guestId;
  }
}
