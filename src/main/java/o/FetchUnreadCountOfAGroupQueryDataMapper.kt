/*
 * Maps a FetchUnreadCountOfAGroupQuery response to its typed data, returning null when the
 * response has no data, for instance when it holds only errors.
 */
package o

import com.apollographql.apollo.api.Response as ApiResponse

import com.app.dream11.core.service.graphql.api.Social.chat.FetchUnreadCountOfAGroupQuery

public object FetchUnreadCountOfAGroupQueryDataMapper : Function1<ApiResponse<FetchUnreadCountOfAGroupQuery.Data>, FetchUnreadCountOfAGroupQuery.Data?>
      {
  public override fun invoke(it: ApiResponse<FetchUnreadCountOfAGroupQuery.Data>):
      FetchUnreadCountOfAGroupQuery.Data? = it.data
}
