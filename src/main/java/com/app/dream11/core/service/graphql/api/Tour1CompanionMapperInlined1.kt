/*
 * A ResponseFieldMapper for Tour1 with no state, whose map passes the given reader directly to
 * Tour1.invoke and returns the value that call builds.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Tour1
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class Tour1CompanionMapperInlined1 : ResponseFieldMapper<Tour1> {
  public override fun map(responseReader: ResponseReader): Tour1 = Tour1.invoke(responseReader)
}
