/*
 * Wraps Flag1.invoke as a Function1, so the field reader can pass it to readObject for nested
 * Flag1 objects.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Flag1
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1

internal object Squad1FlagReader : Function1<ResponseReader, Flag1> {
  public override fun invoke(reader: ResponseReader): Flag1 = Flag1.invoke(reader)
}
