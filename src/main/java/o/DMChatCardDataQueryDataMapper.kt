/*
 * Strips the Apollo response wrapper from a DMChatCardDataQuery result, returning its data or null
 * when no data is present.
 */
package o

import com.apollographql.apollo.api.Response as ApiResponse

import com.app.dream11.core.service.graphql.api.Social.chat.DMChatCardDataQuery

public object DMChatCardDataQueryDataMapper : Function1<ApiResponse<DMChatCardDataQuery.Data>, DMChatCardDataQuery.Data?>
      {
  public override fun invoke(it: ApiResponse<DMChatCardDataQuery.Data>):
      DMChatCardDataQuery.Data? = it.data
}
