/*
 * Reduces an Apollo response to the acceptMessageRequestV2 flag of its data, yielding null when
 * the response carries no data.
 */
package o

import com.apollographql.apollo.api.Response as ApiResponse

import com.app.dream11.core.service.graphql.api.Social.chat.AcceptMessageRequestMutation

public object AcceptMessageRequestDataMapper : Function1<ApiResponse<AcceptMessageRequestMutation.Data>, Boolean?>
      {
  public override fun invoke(it: ApiResponse<AcceptMessageRequestMutation.Data>): Boolean? = it.data?.acceptMessageRequestV2
}
