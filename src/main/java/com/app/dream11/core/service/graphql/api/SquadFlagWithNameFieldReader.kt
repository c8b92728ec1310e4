/*
 * Parses one FlagWithName list element by opening it as a nested object and passing construction
 * to SquadFlagWithNameReader.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.FlagWithName
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object SquadFlagWithNameFieldReader : Function1<ResponseReader.ListItemReader, FlagWithName> {
  public override fun invoke(reader: ResponseReader.ListItemReader): FlagWithName =
      reader.readObject(SquadFlagWithNameReader)
}
