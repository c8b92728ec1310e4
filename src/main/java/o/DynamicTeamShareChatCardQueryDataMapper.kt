/*
 * Maps a DynamicTeamShareChatCardQuery response to its typed data, returning null when the
 * response has no data, for instance when it holds only errors.
 */
package o

import com.apollographql.apollo.api.Response as ApiResponse

import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery

public object DynamicTeamShareChatCardQueryDataMapper : Function1<ApiResponse<DynamicTeamShareChatCardQuery.Data>, DynamicTeamShareChatCardQuery.Data?>
      {
  public override fun invoke(it: ApiResponse<DynamicTeamShareChatCardQuery.Data>):
      DynamicTeamShareChatCardQuery.Data? = it.data
}
