/*
 * Maps an UpdateUserStatusMutation response to its data payload, reading only the data field, so a
 * response without data yields null.
 */
package o

import com.apollographql.apollo.api.Response as ApiResponse

import com.app.dream11.core.service.graphql.api.Social.chat.UpdateUserStatusMutation

public object UpdateUserStatusMutationDataMapper : Function1<ApiResponse<UpdateUserStatusMutation.Data>, UpdateUserStatusMutation.Data?>
      {
  public override fun invoke(it: ApiResponse<UpdateUserStatusMutation.Data>):
      UpdateUserStatusMutation.Data? = it.data
}
