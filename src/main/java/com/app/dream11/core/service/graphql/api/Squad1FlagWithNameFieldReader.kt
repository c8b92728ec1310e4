/*
 * Reads one FlagWithName1 element of a list: the list item reader opens the nested object, and
 * Squad1FlagWithNameReader builds the value from it.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.FlagWithName1
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object Squad1FlagWithNameFieldReader : Function1<ResponseReader.ListItemReader, FlagWithName1> {
  public override fun invoke(reader: ResponseReader.ListItemReader): FlagWithName1 =
      reader.readObject(Squad1FlagWithNameReader)
}
