/*
 * Unwraps a FetchUserLangQuery response to its data payload, which is null when the response came
 * back without data.
 */
package o

import com.apollographql.apollo.api.Response as ApiResponse

import com.app.dream11.core.service.graphql.api.FetchUserLangQuery

public object FetchUserLangQueryDataMapper : Function1<ApiResponse<FetchUserLangQuery.Data>, FetchUserLangQuery.Data?>
      {
  public override fun invoke(it: ApiResponse<FetchUserLangQuery.Data>): FetchUserLangQuery.Data? =
      it.data
}
