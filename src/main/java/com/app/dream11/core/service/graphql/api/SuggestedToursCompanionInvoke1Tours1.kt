/*
 * Reads one list element into a possibly null Tour2 by handing the nested object reader to
 * SuggestedToursCompanionInvoke1Tours1Inner, which builds the tour.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Tour2
import com.apollographql.apollo.api.internal.ResponseReader

internal object SuggestedToursCompanionInvoke1Tours1 : Function1<ResponseReader.ListItemReader,
    Tour2?> {
  public override fun invoke(reader: ResponseReader.ListItemReader): Tour2? =
      reader.readObject(SuggestedToursCompanionInvoke1Tours1Inner)
}
