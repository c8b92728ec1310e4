/*
 * Reads one list element into a Flag2 by handing the item's nested object reader to
 * Squad2FlagReader and returning its result unchanged.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Flag2
import com.apollographql.apollo.api.internal.ResponseReader

internal object Squad2CompanionInvoke1Flag1 : Function1<ResponseReader.ListItemReader, Flag2> {
  public override fun invoke(reader: ResponseReader.ListItemReader): Flag2 =
      reader.readObject(Squad2FlagReader)
}
