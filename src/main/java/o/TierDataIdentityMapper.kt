/*
 * Returns the TierDataQuery response object unchanged, so downstream code keeps both its data and
 * any errors it carries.
 */
package o

import com.apollographql.apollo.api.Response as ApiResponse

import com.app.dream11.core.service.graphql.api.tier.TierDataQuery

public object TierDataIdentityMapper : Function1<ApiResponse<TierDataQuery.Data>,
    ApiResponse<TierDataQuery.Data>> {
  public override fun invoke(it: ApiResponse<TierDataQuery.Data>): ApiResponse<TierDataQuery.Data> =
      it
}
