/*
 * Strips the Apollo response wrapper from a ChannelCardDataQuery result, returning its data or
 * null when no data is present.
 */
package o

import com.apollographql.apollo.api.Response as ApiResponse

import com.app.dream11.core.service.graphql.api.Social.chat.ChannelCardDataQuery

public object ChannelCardDataQueryDataMapper : Function1<ApiResponse<ChannelCardDataQuery.Data>, ChannelCardDataQuery.Data?>
      {
  public override fun invoke(it: ApiResponse<ChannelCardDataQuery.Data>):
      ChannelCardDataQuery.Data? = it.data
}
