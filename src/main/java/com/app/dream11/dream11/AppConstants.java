package com.app.dream11.dream11;

/** The app's shared constants. */
public final class AppConstants {
   private AppConstants() {
   }

   /** Keys of the values a tracker keeps (getProperty/setProperty). */
   public enum EventKeys {
   }
}
