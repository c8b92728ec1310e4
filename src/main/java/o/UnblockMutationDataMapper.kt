/*
 * Unwraps an UnblockMutation response to its data payload, which is null when the response came
 * back without any data.
 */
package o

import com.apollographql.apollo.api.Response as ApiResponse

import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockMutation

public object UnblockMutationDataMapper : Function1<ApiResponse<UnblockMutation.Data>,
    UnblockMutation.Data?> {
  public override fun invoke(it: ApiResponse<UnblockMutation.Data>): UnblockMutation.Data? = it.data
}
