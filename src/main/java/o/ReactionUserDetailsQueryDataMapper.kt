/*
 * Maps a ReactionUserDetailsQuery response to its data payload, reading only the data field, so a
 * response without data yields null.
 */
package o

import com.apollographql.apollo.api.Response as ApiResponse

import com.app.dream11.core.service.graphql.api.Social.chat.ReactionUserDetailsQuery

public object ReactionUserDetailsQueryDataMapper : Function1<ApiResponse<ReactionUserDetailsQuery.Data>, ReactionUserDetailsQuery.Data?>
      {
  public override fun invoke(it: ApiResponse<ReactionUserDetailsQuery.Data>):
      ReactionUserDetailsQuery.Data? = it.data
}
