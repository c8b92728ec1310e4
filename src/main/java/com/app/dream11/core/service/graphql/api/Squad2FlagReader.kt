/*
 * Wraps Flag2.invoke as a Function1 over ResponseReader, so it can be passed as the reader for
 * Flag2 objects.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Flag2
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1

internal object Squad2FlagReader : Function1<ResponseReader, Flag2> {
  public override fun invoke(reader: ResponseReader): Flag2 = Flag2.invoke(reader)
}
