/*
 * Unwraps a CanCreateRecurringContestsQuery response to its typed data, passing null through when
 * the Apollo response carries no data payload at all.
 */
package o

import com.apollographql.apollo.api.Response as ApiResponse

import com.app.dream11.core.service.graphql.api.Social.CanCreateRecurringContestsQuery

public object CanCreateRecurringContestsDataMapper :
    Function1<ApiResponse<CanCreateRecurringContestsQuery.Data>,
    CanCreateRecurringContestsQuery.Data?> {
  public override fun invoke(it: ApiResponse<CanCreateRecurringContestsQuery.Data>):
      CanCreateRecurringContestsQuery.Data? = it.data
}
