/*
 * Reduces a DeclineAndBlockRequestMutation response to its data payload; a response without data
 * yields null rather than throwing an error here.
 */
package o

import com.apollographql.apollo.api.Response as ApiResponse

import com.app.dream11.core.service.graphql.api.Social.chat.DeclineAndBlockRequestMutation

public object DeclineAndBlockRequestDataMapper : Function1<ApiResponse<DeclineAndBlockRequestMutation.Data>, DeclineAndBlockRequestMutation.Data?>
      {
  public override fun invoke(it: ApiResponse<DeclineAndBlockRequestMutation.Data>):
      DeclineAndBlockRequestMutation.Data? = it.data
}
