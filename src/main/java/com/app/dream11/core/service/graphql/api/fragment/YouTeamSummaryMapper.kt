/*
 * Adapts the YouTeamSummary companion invoke to Apollo's ResponseFieldMapper, so the summary can
 * be mapped through a mapper object without added logic.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class YouTeamSummaryMapper : ResponseMapper<GRecentCommonMatch.YouTeamSummary> {
  public override fun map(responseReader: ResponseReader): GRecentCommonMatch.YouTeamSummary =
      GRecentCommonMatch.YouTeamSummary.invoke(responseReader)
}
