/*
 * Reads one list element as a FlagWithName2: the item's nested object reader goes to
 * Squad2CompanionInvoke1FlagWithName1Inner, which builds the value.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.FlagWithName2
import com.apollographql.apollo.api.internal.ResponseReader

internal object Squad2CompanionInvoke1FlagWithName1 : Function1<ResponseReader.ListItemReader,
    FlagWithName2> {
  public override fun invoke(reader: ResponseReader.ListItemReader): FlagWithName2 =
      reader.readObject(Squad2CompanionInvoke1FlagWithName1Inner)
}
