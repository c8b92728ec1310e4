/*
 * Reads one Flag1 list element by asking the list item reader for a nested object and parsing it
 * with Squad1FlagReader.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Flag1
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object Squad1FlagFieldReader : Function1<ResponseReader.ListItemReader, Flag1> {
  public override fun invoke(reader: ResponseReader.ListItemReader): Flag1 =
      reader.readObject(Squad1FlagReader)
}
