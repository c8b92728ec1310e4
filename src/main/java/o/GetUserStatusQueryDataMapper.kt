/*
 * Maps a GetUserStatusQuery response to its data; the result is null when the response holds no
 * data.
 */
package o

import com.apollographql.apollo.api.Response as ApiResponse

import com.app.dream11.core.service.graphql.api.Social.chat.GetUserStatusQuery

public object GetUserStatusQueryDataMapper : Function1<ApiResponse<GetUserStatusQuery.Data>, GetUserStatusQuery.Data?>
      {
  public override fun invoke(it: ApiResponse<GetUserStatusQuery.Data>): GetUserStatusQuery.Data? =
      it.data
}
