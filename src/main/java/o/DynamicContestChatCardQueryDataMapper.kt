/*
 * Reduces a DynamicContestChatCardQuery response to its data payload; a response without data
 * yields null instead of throwing an error.
 */
package o

import com.apollographql.apollo.api.Response as ApiResponse

import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery

public object DynamicContestChatCardQueryDataMapper : Function1<ApiResponse<DynamicContestChatCardQuery.Data>, DynamicContestChatCardQuery.Data?>
      {
  public override fun invoke(it: ApiResponse<DynamicContestChatCardQuery.Data>):
      DynamicContestChatCardQuery.Data? = it.data
}
