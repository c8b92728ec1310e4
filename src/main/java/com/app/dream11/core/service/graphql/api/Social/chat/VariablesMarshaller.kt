package com.app.dream11.core.service.graphql.api.Social.chat

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldWriter as OnBackPressedDispatcher
import com.apollographql.apollo.api.internal.InputFieldMarshaller as hasEnabledCallbacks

class VariablesMarshaller(
  private val query: ContestListForGroupQuery
) : hasEnabledCallbacks {
  @Throws(IOException::class)
  override fun marshal(writer: OnBackPressedDispatcher) {
    // These four variables are always written, whatever the flags below hold.
    writer.`$values`("channelUrl", query.channelUrl)
    writer.valueOf("roundId", query.roundId)
    writer.valueOf("limit", query.limit)
    writer.valueOf("page", query.page)
    // Each flag is written only when InstrumentAction is true; otherwise its key is omitted
    // entirely.
    if(query.isJoined.InstrumentAction) {
      writer.`$values`("isJoined", query.isJoined.Instrument)
    }
    if(query.isLoggedIn.InstrumentAction) {
      writer.`$values`("isLoggedIn", query.isLoggedIn.Instrument)
    }
    if(query.isNetworkInContestNeeded.InstrumentAction) {
      writer.`$values`("isNetworkInContestNeeded", query.isNetworkInContestNeeded.Instrument)
    }
    if(query.isInvitationInfoNeeded.InstrumentAction) {
      writer.`$values`("isInvitationInfoNeeded", query.isInvitationInfoNeeded.Instrument)
    }
  }
}
