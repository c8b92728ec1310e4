/*
 * A ResponseFieldMapper for Tour with no fields; map forwards the reader to Tour.invoke and
 * returns its value, so a single instance can serve repeated reads.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Tour
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class TourCompanionMapperInlined1 : ResponseFieldMapper<Tour> {
  public override fun map(responseReader: ResponseReader): Tour = Tour.invoke(responseReader)
}
