/*
 * Extracts the typed data from a GetRecommendedProfileQuery response; it reads only the data
 * field, so errors are dropped and a missing payload becomes null.
 */
package o

import com.apollographql.apollo.api.Response as ApiResponse

import com.app.dream11.core.service.graphql.api.Social.recommendedprofile.GetRecommendedProfileQuery

public object GetRecommendedProfileQueryDataMapper : Function1<ApiResponse<GetRecommendedProfileQuery.Data>, GetRecommendedProfileQuery.Data?>
      {
  public override fun invoke(it: ApiResponse<GetRecommendedProfileQuery.Data>):
      GetRecommendedProfileQuery.Data? = it.data
}
