/*
 * Wraps TourTag.invoke as a Function1 over ResponseReader that returns a nullable TourTag, the
 * form needed to read a nested tag object.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.TourTag
import com.apollographql.apollo.api.internal.ResponseReader

internal object TourInfoCompanionInvoke1TourTag1 : Function1<ResponseReader, TourTag?> {
  public override fun invoke(reader: ResponseReader): TourTag? = TourTag.invoke(reader)
}
