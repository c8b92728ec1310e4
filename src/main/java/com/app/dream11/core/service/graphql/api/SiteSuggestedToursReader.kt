/*
 * Adapts SuggestedTours.invoke into a one-argument function object, so a ResponseReader can be
 * passed wherever a Function1 reader is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.SuggestedTours
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object SiteSuggestedToursReader : Function1<ResponseReader, SuggestedTours> {
  public override fun invoke(reader: ResponseReader): SuggestedTours =
      SuggestedTours.invoke(reader)
}
