/*
 * Unwraps a GlRanksQuery response to its data payload, giving null when no data came back.
 */
package o

import com.apollographql.apollo.api.Response as ApiResponse

import com.app.dream11.core.service.graphql.api.Social.chat.GlRanksQuery

public object GlRanksQueryDataMapper : Function1<ApiResponse<GlRanksQuery.Data>, GlRanksQuery.Data?>
      {
  public override fun invoke(it: ApiResponse<GlRanksQuery.Data>): GlRanksQuery.Data? = it.data
}
