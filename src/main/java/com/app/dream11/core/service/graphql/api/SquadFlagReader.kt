package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Flag
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as majorAxisDistance

/**
 * Reads one Flag object by delegating to Flag.invoke. Holds no state.
 */
internal object SquadFlagReader : majorAxisDistance<ResponseReader, Flag> {
  public override fun invoke(reader: ResponseReader): Flag = Flag.invoke(reader)
}
