/*
 * Wraps Tour2.invoke as a Function1 over ResponseReader, so list-item readers can pass it to
 * readObject when decoding tours.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Tour2
import com.apollographql.apollo.api.internal.ResponseReader

internal object SuggestedToursCompanionInvoke1Tours1Inner : Function1<ResponseReader, Tour2> {
  public override fun invoke(reader: ResponseReader): Tour2 = Tour2.invoke(reader)
}
