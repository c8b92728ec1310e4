/*
 * Maps a MessageRequestCountQuery response to its data payload, reading only the data field, so a
 * response without data yields null.
 */
package o

import com.apollographql.apollo.api.Response as ApiResponse

import com.app.dream11.core.service.graphql.api.Social.chat.MessageRequestCountQuery

public object MessageRequestCountQueryDataMapper : Function1<ApiResponse<MessageRequestCountQuery.Data>, MessageRequestCountQuery.Data?>
      {
  public override fun invoke(it: ApiResponse<MessageRequestCountQuery.Data>):
      MessageRequestCountQuery.Data? = it.data
}
