/*
 * A ResponseFieldMapper for TourTag with no state; map forwards the reader to TourTag.invoke, the
 * builder that TourInfoCompanionInvoke1TourTag1 also calls for nested tags.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.TourTag
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class TourTagCompanionMapperInlined1 : ResponseFieldMapper<TourTag> {
  public override fun map(responseReader: ResponseReader): TourTag = TourTag.invoke(responseReader)
}
