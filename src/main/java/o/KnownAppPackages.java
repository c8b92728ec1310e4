package o;

import java.util.HashSet;

public final class KnownAppPackages {
   private static final HashSet<String> PACKAGE_NAMES;

   /**
    * Returns the shared set itself, so a caller's changes are seen by every later caller.
    */
   public static final HashSet<String> packageNames() {
      return PACKAGE_NAMES;
   }

   static {
      HashSet set = new HashSet();
      PackageSuffix companion = PackageSuffix.INSTANCE;
      // Each base name gets PackageSuffix.get() appended once, at class load.
      set.add(RuntimeChecks.concat("com.example.appstaging", PackageSuffix.get()));
      companion = PackageSuffix.INSTANCE;
      set.add(RuntimeChecks.concat("com.example.appPro", PackageSuffix.get()));
      companion = PackageSuffix.INSTANCE;
      set.add(RuntimeChecks.concat("com.example.fantasy.cricket.football.kabaddi", PackageSuffix.get()));
      PACKAGE_NAMES = set;
   }
}
