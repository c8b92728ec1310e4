/*
 * Returns the TierInitInfoQuery response object unchanged, so downstream code keeps access to both
 * its data and any errors it carries.
 */
package o

import com.apollographql.apollo.api.Response as ApiResponse

import com.app.dream11.core.service.graphql.api.tier.TierInitInfoQuery

public object TierInitInfoIdentityMapper : Function1<ApiResponse<TierInitInfoQuery.Data>,
    ApiResponse<TierInitInfoQuery.Data>> {
  public override fun invoke(it: ApiResponse<TierInitInfoQuery.Data>):
      ApiResponse<TierInitInfoQuery.Data> = it
}
