/*
 * Exposes FlagWithName1.invoke as a Function1 over ResponseReader, the form that readObject takes
 * in Squad1FlagWithNameFieldReader.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.FlagWithName1
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1

internal object Squad1FlagWithNameReader : Function1<ResponseReader, FlagWithName1> {
  public override fun invoke(reader: ResponseReader): FlagWithName1 =
      FlagWithName1.invoke(reader)
}
