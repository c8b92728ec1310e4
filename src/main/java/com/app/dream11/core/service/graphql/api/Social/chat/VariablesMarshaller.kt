/*
 * Writes the variables of a ContestListForGroupQuery into an Apollo InputFieldWriter: four fields
 * every time, then four optional booleans.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class VariablesMarshaller(
  private val query: ContestListForGroupQuery
) : InputFieldMarshaller {
  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    // channelUrl, roundId, limit and page are written on every call, in this order, whatever their
    // values.
    writer.writeString("channelUrl", query.channelUrl)
    writer.writeInt("roundId", query.roundId)
    writer.writeInt("limit", query.limit)
    writer.writeInt("page", query.page)
    // Each optional flag is written only when its Input is defined, so an unset flag is left out
    // of the variables entirely; a defined Input passes its value, which may itself be null.
    if(query.isJoined.defined) {
      writer.writeBoolean("isJoined", query.isJoined.value)
    }
    if(query.isLoggedIn.defined) {
      writer.writeBoolean("isLoggedIn", query.isLoggedIn.value)
    }
    if(query.isNetworkInContestNeeded.defined) {
      writer.writeBoolean("isNetworkInContestNeeded", query.isNetworkInContestNeeded.value)
    }
    if(query.isInvitationInfoNeeded.defined) {
      writer.writeBoolean("isInvitationInfoNeeded", query.isInvitationInfoNeeded.value)
    }
  }
}
