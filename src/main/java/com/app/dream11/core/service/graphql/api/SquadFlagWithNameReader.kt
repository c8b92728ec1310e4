/*
 * Wraps FlagWithName.invoke as a Function1 over ResponseReader, for use as the readObject argument
 * in SquadFlagWithNameFieldReader.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.FlagWithName
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1

internal object SquadFlagWithNameReader : Function1<ResponseReader, FlagWithName> {
  public override fun invoke(reader: ResponseReader): FlagWithName =
      FlagWithName.invoke(reader)
}
