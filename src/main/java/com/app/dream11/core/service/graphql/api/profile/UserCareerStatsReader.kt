package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.CareerStat
import com.apollographql.apollo.api.internal.ResponseReader as QueryResponseReader

/**
 * Reads one career stat entry of a list as an object.
 */
internal object UserCareerStatsReader : Function1<QueryResponseReader.ListItemReader, CareerStat> {
  /**
   * Each list item is read as an object, and UserCareerStatReader parses the fields of that item.
   */
  public override fun invoke(reader: QueryResponseReader.ListItemReader) =
      reader.readObject<CareerStat>(ProfileQueryUserCareerStatReader)
}
