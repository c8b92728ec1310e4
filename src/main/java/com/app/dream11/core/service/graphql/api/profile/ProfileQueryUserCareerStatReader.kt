package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.CareerStat
import com.apollographql.apollo.api.internal.ResponseReader as QueryResponseReader

/**
 * UserCareerStatsReader applies this single-object parser to every item in the list.
 */
internal object ProfileQueryUserCareerStatReader : Function1<QueryResponseReader, CareerStat> {
  public override fun invoke(reader: QueryResponseReader) = CareerStat.invoke(reader)
}
