/*
 * Presents Flag.invoke as a Function1 over ResponseReader, the reader that SquadFlagFieldReader
 * hands to readObject.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Flag
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1

internal object SquadFlagReader : Function1<ResponseReader, Flag> {
  public override fun invoke(reader: ResponseReader): Flag = Flag.invoke(reader)
}
