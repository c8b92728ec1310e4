/*
 * Reduces a RemoveAdminFromGroupMutation response to its typed data; the result is null when the
 * mutation response carries no data payload.
 */
package o

import com.apollographql.apollo.api.Response as ApiResponse

import com.app.dream11.core.service.graphql.api.Social.chat.RemoveAdminFromGroupMutation

public object RemoveAdminFromGroupMutationDataMapper : Function1<ApiResponse<RemoveAdminFromGroupMutation.Data>, RemoveAdminFromGroupMutation.Data?>
      {
  public override fun invoke(it: ApiResponse<RemoveAdminFromGroupMutation.Data>):
      RemoveAdminFromGroupMutation.Data? = it.data
}
