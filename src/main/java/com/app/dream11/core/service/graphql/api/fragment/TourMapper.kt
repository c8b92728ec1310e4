/*
 * Adapts the Tour companion invoke to Apollo's ResponseFieldMapper interface, so a Tour can be
 * mapped from any ResponseReader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class TourMapper : ResponseMapper<GRecentCommonMatch.Tour> {
  public override fun map(responseReader: ResponseReader): GRecentCommonMatch.Tour =
      GRecentCommonMatch.Tour.invoke(responseReader)
}
