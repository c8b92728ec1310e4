/*
 * Reduces a VerifyMobileSendOTPMutation response to its typed data; the result is null when the
 * mutation response carries no data payload.
 */
package o

import com.apollographql.apollo.api.Response as ApiResponse

import com.app.dream11.core.service.graphql.api.VerifyMobileSendOTPMutation

public object VerifyMobileSendOTPMutationDataMapper : Function1<ApiResponse<VerifyMobileSendOTPMutation.Data>, VerifyMobileSendOTPMutation.Data?>
      {
  public override fun invoke(it: ApiResponse<VerifyMobileSendOTPMutation.Data>):
      VerifyMobileSendOTPMutation.Data? = it.data
}
