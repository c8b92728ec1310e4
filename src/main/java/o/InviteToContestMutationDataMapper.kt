/*
 * Reduces an InviteToContestMutation response to its typed data; the result is null when the
 * mutation response carries no data payload.
 */
package o

import com.apollographql.apollo.api.Response as ApiResponse

import com.app.dream11.core.service.graphql.api.Social.contestInvitation.InviteToContestMutation

public object InviteToContestMutationDataMapper : Function1<ApiResponse<InviteToContestMutation.Data>, InviteToContestMutation.Data?>
      {
  public override fun invoke(it: ApiResponse<InviteToContestMutation.Data>):
      InviteToContestMutation.Data? = it.data
}
