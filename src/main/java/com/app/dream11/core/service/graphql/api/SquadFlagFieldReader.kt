/*
 * Reads a single Flag from a list element: the list item reader descends into the nested object,
 * and SquadFlagReader turns it into a Flag.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Flag
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object SquadFlagFieldReader : Function1<ResponseReader.ListItemReader, Flag> {
  public override fun invoke(reader: ResponseReader.ListItemReader): Flag =
      reader.readObject(SquadFlagReader)
}
