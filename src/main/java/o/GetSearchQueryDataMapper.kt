/*
 * Unwraps a GetSearchQuery response to its data payload, giving null when no data came back.
 */
package o

import com.apollographql.apollo.api.Response as ApiResponse

import com.app.dream11.core.service.graphql.api.Social.chat.GetSearchQuery

public object GetSearchQueryDataMapper : Function1<ApiResponse<GetSearchQuery.Data>, GetSearchQuery.Data?>
      {
  public override fun invoke(it: ApiResponse<GetSearchQuery.Data>): GetSearchQuery.Data? = it.data
}
