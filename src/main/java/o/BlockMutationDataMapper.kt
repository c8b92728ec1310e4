/*
 * Extracts the data payload from a BlockMutation response, so callers get null when the response
 * holds no data.
 */
package o

import com.apollographql.apollo.api.Response as ApiResponse

import com.app.dream11.core.service.graphql.api.privacyscreen.BlockMutation

public object BlockMutationDataMapper : Function1<ApiResponse<BlockMutation.Data>,
    BlockMutation.Data?> {
  public override fun invoke(it: ApiResponse<BlockMutation.Data>): BlockMutation.Data? = it.data
}
