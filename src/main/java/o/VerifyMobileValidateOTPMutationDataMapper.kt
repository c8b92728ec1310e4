/*
 * Reduces a VerifyMobileValidateOTPMutation response to its typed data; it reads only the data
 * field, so errors are dropped and a missing payload becomes null.
 */
package o

import com.apollographql.apollo.api.Response as ApiResponse

import com.app.dream11.core.service.graphql.api.VerifyMobileValidateOTPMutation

public object VerifyMobileValidateOTPMutationDataMapper : Function1<ApiResponse<VerifyMobileValidateOTPMutation.Data>, VerifyMobileValidateOTPMutation.Data?>
      {
  public override fun invoke(it: ApiResponse<VerifyMobileValidateOTPMutation.Data>):
      VerifyMobileValidateOTPMutation.Data? = it.data
}
