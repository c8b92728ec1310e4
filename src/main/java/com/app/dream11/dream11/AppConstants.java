package com.app.dream11.dream11;

/** The app's shared constants. */
public final class AppConstants {
   private AppConstants() {
   }

   /** Server msgCodes of a follow / unfollow refused for the user's current link (the shown status is put back). */
   public static final String FOLLOW_ERROR_CODE = "FOLLOW_ERROR";
   public static final String UNFOLLOW_ERROR_CODE = "UNFOLLOW_ERROR";

   /** Flow-state extra: the screen a flow was opened from. */
   public static final String SOURCE = "source";

   /** Keys of the values a tracker keeps (getProperty/setProperty). */
   public enum EventKeys {
   }
}
