/*
 * Adapts TourInfo.invoke into a Function1 over ResponseReader that is declared to return a
 * nullable TourInfo, for reading a single nested object.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.TourInfo
import com.apollographql.apollo.api.internal.ResponseReader

internal object Tour2CompanionInvoke1TourInfo1 : Function1<ResponseReader, TourInfo?> {
  public override fun invoke(reader: ResponseReader): TourInfo? = TourInfo.invoke(reader)
}
