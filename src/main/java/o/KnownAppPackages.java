/*
 * Holds package names built once at class load. Each name is a base string with
 * PackageSuffix.get() appended.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;

public final class KnownAppPackages {
   private static final HashSet<String> PACKAGE_NAMES;

   /**
    * Every caller gets the same HashSet instance, so a change one caller makes is seen by all the
    * others.
    */
   public static final HashSet<String> packageNames() {
      return PACKAGE_NAMES;
   }

   static {
      HashSet set = new HashSet();
      PackageSuffix companion = PackageSuffix.INSTANCE;
      set.add(Intrinsics.stringPlus("com.example.appstaging", PackageSuffix.get()));
      companion = PackageSuffix.INSTANCE;
      set.add(Intrinsics.stringPlus("com.example.appPro", PackageSuffix.get()));
      companion = PackageSuffix.INSTANCE;
      set.add(Intrinsics.stringPlus("com.example.fantasy.cricket.football.kabaddi", PackageSuffix.get()));
      PACKAGE_NAMES = set;
   }
}
