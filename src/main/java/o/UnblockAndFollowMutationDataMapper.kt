/*
 * Maps an UnblockAndFollowMutation response to its data payload, reading only the data field, so a
 * response without data yields null.
 */
package o

import com.apollographql.apollo.api.Response as ApiResponse

import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockAndFollowMutation

public object UnblockAndFollowMutationDataMapper : Function1<ApiResponse<UnblockAndFollowMutation.Data>,
    UnblockAndFollowMutation.Data?> {
  public override fun invoke(it: ApiResponse<UnblockAndFollowMutation.Data>):
      UnblockAndFollowMutation.Data? = it.data
}
