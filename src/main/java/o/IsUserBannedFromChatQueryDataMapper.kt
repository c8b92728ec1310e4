/*
 * Reduces an IsUserBannedFromChatQuery response to its typed data; the result is null when the
 * query response carries no data payload.
 */
package o

import com.apollographql.apollo.api.Response as ApiResponse

import com.app.dream11.core.service.graphql.api.Social.chat.IsUserBannedFromChatQuery

public object IsUserBannedFromChatQueryDataMapper : Function1<ApiResponse<IsUserBannedFromChatQuery.Data>, IsUserBannedFromChatQuery.Data?>
      {
  public override fun invoke(it: ApiResponse<IsUserBannedFromChatQuery.Data>):
      IsUserBannedFromChatQuery.Data? = it.data
}
