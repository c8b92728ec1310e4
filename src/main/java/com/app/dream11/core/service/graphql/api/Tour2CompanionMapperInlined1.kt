/*
 * A ResponseFieldMapper for Tour2 with no state; map forwards the reader to Tour2.invoke, the same
 * builder the tour list-item reader reaches through its inner object.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Tour2
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class Tour2CompanionMapperInlined1 : ResponseFieldMapper<Tour2> {
  public override fun map(responseReader: ResponseReader): Tour2 = Tour2.invoke(responseReader)
}
