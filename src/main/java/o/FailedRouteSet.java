/*
 * Keeps a set of okhttp Route values, adding, removing and checking them under the instance's own
 * lock so calls from several threads don't interleave on the LinkedHashSet.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;
import java.util.Set;

import okhttp3.Route;

// Thread-safe record of routes that recently failed.
public final class FailedRouteSet {
   /**
    * Read or changed only inside synchronized(this); adding a route already present leaves the set
    * unchanged.
    */
   private final Set<Route> failedRoutes = (Set)(new LinkedHashSet());

   public final void addFailed(Route failedRoute) {
      synchronized(this) {
         // A null route throws here, before the set is touched.
         Intrinsics.checkNotNullParameter(failedRoute, "failedRoute");
         this.failedRoutes.add(failedRoute);
      }
   }

   public final void remove(Route route) {
      synchronized(this) {
         Intrinsics.checkNotNullParameter(route, "route");
         this.failedRoutes.remove(route);
      }
   }

   public final boolean contains(Route route) {
      boolean contains;
      synchronized(this) {
         Intrinsics.checkNotNullParameter(route, "route");
         // The result is copied out so the return happens after the lock is released.
         contains = this.failedRoutes.contains(route);
      }

      return contains;
   }
}
