/*
 * Maps a ChannelAndConnectionInfoQuery response to its data; as a Function1 object it can be
 * passed wherever such a mapping function is expected.
 */
package o

import com.apollographql.apollo.api.Response as ApiResponse

import com.app.dream11.core.service.graphql.api.Social.chat.ChannelAndConnectionInfoQuery

public object ChannelAndConnectionInfoQueryDataMapper : Function1<ApiResponse<ChannelAndConnectionInfoQuery.Data>, ChannelAndConnectionInfoQuery.Data?>
      {
  public override fun invoke(it: ApiResponse<ChannelAndConnectionInfoQuery.Data>):
      ChannelAndConnectionInfoQuery.Data? = it.data
}
