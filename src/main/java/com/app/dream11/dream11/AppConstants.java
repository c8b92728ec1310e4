package com.app.dream11.dream11;

/** The app's shared constants. */
public final class AppConstants {
   private AppConstants() {
   }

   /** Server msgCodes of a follow / unfollow refused for the user's current link (the shown status is put back). */
   public static final String FOLLOW_ERROR_CODE = "FOLLOW_ERROR";
   public static final String UNFOLLOW_ERROR_CODE = "UNFOLLOW_ERROR";

   /** Server msgCode of an error that needs the user to log in again (o.ErrorHandler shows the login dialog). */
   public static final String LOGIN_REQUIRED_MSG_CODE = "LOGIN_REQUIRED";

   /** The country the game list (/games) is asked for. */
   public static final int GAMES_CONFIG_PARAM = 1;

   /** Flow-state extra: the screen a flow was opened from. */
   public static final String SOURCE = "source";

   /** Keys of the values a tracker keeps (getProperty/setProperty). */
   public enum EventKeys {
   }
}
