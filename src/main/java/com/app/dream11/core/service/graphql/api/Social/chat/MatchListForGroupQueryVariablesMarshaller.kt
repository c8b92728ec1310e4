/*
 * Writes the variables of a MatchListForGroupQuery into Apollo's InputFieldWriter when the request
 * body is built. The three required arguments are written on every call, and each optional flag is
 * written only when the caller set it.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveExplicitSuperQualifier", "RedundantVisibilityModifier", "RedundantExplicitType",
    "CanBeVal", "EXPERIMENTAL_API_USAGE")
public class MatchListForGroupQueryVariablesMarshaller(
  private val query: MatchListForGroupQuery,
) : InputFieldMarshaller {
  public override fun marshal(writer: InputFieldWriter) {
    writer.writeString("channelUrl", query.channelUrl)
    writer.writeInt("limit", query.limit)
    writer.writeInt("page", query.page)
    // An Input that is not defined is skipped entirely, so an unset flag is left out of the
    // variables instead of being sent. The same check guards each of the four optional flags
    // below.
    if (query.isJoined.defined) {
      writer.writeBoolean("isJoined", query.isJoined.value)
    }
    if (query.isLoggedIn.defined) {
      writer.writeBoolean("isLoggedIn", query.isLoggedIn.value)
    }
    if (query.isNetworkInContestNeeded.defined) {
      writer.writeBoolean("isNetworkInContestNeeded", query.isNetworkInContestNeeded.value)
    }
    if (query.isInvitationInfoNeeded.defined) {
      writer.writeBoolean("isInvitationInfoNeeded", query.isInvitationInfoNeeded.value)
    }
  }
}
