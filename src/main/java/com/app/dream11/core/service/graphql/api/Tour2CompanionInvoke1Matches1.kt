/*
 * Reads one list element into a possibly null Match1, passing the nested object reader to
 * Tour2CompanionInvoke1Matches1Inner to build each match.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Match1
import com.apollographql.apollo.api.internal.ResponseReader

internal object Tour2CompanionInvoke1Matches1 : Function1<ResponseReader.ListItemReader, Match1?> {
  public override fun invoke(reader: ResponseReader.ListItemReader): Match1? =
      reader.readObject(Tour2CompanionInvoke1Matches1Inner)
}
