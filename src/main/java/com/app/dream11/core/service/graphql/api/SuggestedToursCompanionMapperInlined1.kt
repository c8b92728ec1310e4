/*
 * Implements Apollo's ResponseFieldMapper for SuggestedTours; map keeps no state and hands the
 * reader straight to SuggestedTours.invoke, returning its result, so one instance can be reused.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.SuggestedTours
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class SuggestedToursCompanionMapperInlined1 : ResponseFieldMapper<SuggestedTours> {
  public override fun map(responseReader: ResponseReader): SuggestedTours =
      SuggestedTours.invoke(responseReader)
}
