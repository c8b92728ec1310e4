/*
 * Unwraps a BlockListQuery response to its data payload, which is null when the response came back
 * without any data.
 */
package o

import com.apollographql.apollo.api.Response as ApiResponse

import com.app.dream11.core.service.graphql.api.privacyscreen.BlockListQuery

public object BlockListQueryDataMapper : Function1<ApiResponse<BlockListQuery.Data>, BlockListQuery.Data?>
      {
  public override fun invoke(it: ApiResponse<BlockListQuery.Data>): BlockListQuery.Data? = it.data
}
