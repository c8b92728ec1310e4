/*
 * Extracts the typed data from a GetMappedChatOfContestQuery response, so callers receive null
 * whenever the response carries no data payload.
 */
package o

import com.apollographql.apollo.api.Response as ApiResponse

import com.app.dream11.core.service.graphql.api.Social.GetMappedChatOfContestQuery

public object GetMappedChatOfContestQueryDataMapper : Function1<ApiResponse<GetMappedChatOfContestQuery.Data>, GetMappedChatOfContestQuery.Data?>
      {
  public override fun invoke(it: ApiResponse<GetMappedChatOfContestQuery.Data>):
      GetMappedChatOfContestQuery.Data? = it.data
}
