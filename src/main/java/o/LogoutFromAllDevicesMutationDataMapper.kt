/*
 * Reduces a LogoutFromAllDevicesMutation response to its typed data; the result is null when the
 * mutation response carries no data payload.
 */
package o

import com.apollographql.apollo.api.Response as ApiResponse

import com.app.dream11.core.service.graphql.api.LogoutFromAllDevicesMutation

public object LogoutFromAllDevicesMutationDataMapper : Function1<ApiResponse<LogoutFromAllDevicesMutation.Data>, LogoutFromAllDevicesMutation.Data?>
      {
  public override fun invoke(it: ApiResponse<LogoutFromAllDevicesMutation.Data>):
      LogoutFromAllDevicesMutation.Data? = it.data
}
