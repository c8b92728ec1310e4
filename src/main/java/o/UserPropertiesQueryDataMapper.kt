/*
 * Maps a UserPropertiesQuery response to its typed data, returning null when the response came
 * back without a data payload.
 */
package o

import com.apollographql.apollo.api.Response as ApiResponse

import com.app.dream11.core.service.graphql.api.profile.UserPropertiesQuery

public object UserPropertiesQueryDataMapper : Function1<ApiResponse<UserPropertiesQuery.Data>, UserPropertiesQuery.Data?>
      {
  public override fun invoke(it: ApiResponse<UserPropertiesQuery.Data>):
      UserPropertiesQuery.Data? = it.data
}
