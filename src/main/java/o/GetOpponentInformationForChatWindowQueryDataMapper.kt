/*
 * Extracts the typed data from a GetOpponentInformationForChatWindowQuery response; it reads only
 * the data field, so any errors in the response are dropped and a missing payload becomes null.
 */
package o

import com.apollographql.apollo.api.Response as ApiResponse

import com.app.dream11.core.service.graphql.api.Social.chat.GetOpponentInformationForChatWindowQuery

public object GetOpponentInformationForChatWindowQueryDataMapper : Function1<ApiResponse<GetOpponentInformationForChatWindowQuery.Data>, GetOpponentInformationForChatWindowQuery.Data?>
      {
  public override fun invoke(it: ApiResponse<GetOpponentInformationForChatWindowQuery.Data>):
      GetOpponentInformationForChatWindowQuery.Data? = it.data
}
