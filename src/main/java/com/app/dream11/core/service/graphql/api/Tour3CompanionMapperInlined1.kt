/*
 * A ResponseFieldMapper for Tour3 with no state, whose map hands the given reader straight to
 * Tour3.invoke and returns the result unchanged.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Tour3
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class Tour3CompanionMapperInlined1 : ResponseFieldMapper<Tour3> {
  public override fun map(responseReader: ResponseReader): Tour3 = Tour3.invoke(responseReader)
}
