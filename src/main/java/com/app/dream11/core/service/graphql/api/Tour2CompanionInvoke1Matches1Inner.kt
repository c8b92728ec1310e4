/*
 * Wraps Match1.invoke as a Function1 over ResponseReader, the shape readObject needs, so match
 * list items can be decoded.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Match1
import com.apollographql.apollo.api.internal.ResponseReader

internal object Tour2CompanionInvoke1Matches1Inner : Function1<ResponseReader, Match1> {
  public override fun invoke(reader: ResponseReader): Match1 = Match1.invoke(reader)
}
