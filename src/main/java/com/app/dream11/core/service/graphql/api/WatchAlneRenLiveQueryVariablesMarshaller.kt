package com.app.dream11.core.service.graphql.api

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

public class WatchAlneRenLiveQueryVariablesMarshaller(private val query: WatchAlneRenLiveQuery) : InputFieldMarshaller
    {
  @Throws(IOException::class)
  public override fun marshal(writer: InputFieldWriter) {
    // site and matchId are always written; only isVideoEnabled may be left out of the variables.
    writer.writeString("site", query.site)
    writer.writeInt("matchId", query.matchId)
    // The optional flag is only sent when it was set
    if (query.isVideoEnabled.defined) {
      writer.writeBoolean("isVideoEnabled", query.isVideoEnabled.value)
    }
  }
}
