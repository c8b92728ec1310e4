/*
 * Fixes the authorization region to EU and, once at class load, builds the array of two named
 * scopes that callers request.
 */
package o;

import com.amazon.identity.auth.device.api.authorization.Region;

public final class RegionConfig {
   public static final Region region = Region.EU;
   public static final AuthScope[] scopes;

   static {
      AuthScope[] requestedScopes = new AuthScope[]{AuthScopes.named("payments::conduct_silentpay"), AuthScopes.named("profile:user_id")};
      scopes = requestedScopes;
      AuthScope firstScope = requestedScopes[0];
      AuthScopes.named("prime:benefit_status");
   }
}
