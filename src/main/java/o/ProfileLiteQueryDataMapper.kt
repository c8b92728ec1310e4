/*
 * Unwraps a ProfileLiteQuery response to its data payload, which is null when the response came
 * back without data.
 */
package o

import com.apollographql.apollo.api.Response as ApiResponse

import com.app.dream11.core.service.graphql.api.ProfileLiteQuery

public object ProfileLiteQueryDataMapper : Function1<ApiResponse<ProfileLiteQuery.Data>, ProfileLiteQuery.Data?>
      {
  public override fun invoke(it: ApiResponse<ProfileLiteQuery.Data>): ProfileLiteQuery.Data? =
      it.data
}
