/*
 * A ResponseFieldMapper for TourInfo with no state; map passes the reader to TourInfo.invoke, the
 * same call Tour2CompanionInvoke1TourInfo1 makes for nested reads.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.TourInfo
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class TourInfoCompanionMapperInlined1 : ResponseFieldMapper<TourInfo> {
  public override fun map(responseReader: ResponseReader): TourInfo = TourInfo.invoke(responseReader)
}
