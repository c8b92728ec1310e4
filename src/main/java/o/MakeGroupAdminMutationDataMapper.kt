/*
 * Maps a MakeGroupAdminMutation response to its data payload, reading only the data field, so a
 * response without data yields null.
 */
package o

import com.apollographql.apollo.api.Response as ApiResponse

import com.app.dream11.core.service.graphql.api.Social.chat.MakeGroupAdminMutation

public object MakeGroupAdminMutationDataMapper : Function1<ApiResponse<MakeGroupAdminMutation.Data>, MakeGroupAdminMutation.Data?>
      {
  public override fun invoke(it: ApiResponse<MakeGroupAdminMutation.Data>):
      MakeGroupAdminMutation.Data? = it.data
}
