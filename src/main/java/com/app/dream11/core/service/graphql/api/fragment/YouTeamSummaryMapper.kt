package com.app.dream11.core.service.graphql.api.fragment

import graphql.ResponseMapper
import graphql.ResponseReader

/**
 * Public counterpart of YouTeamSummaryReader; both call YouTeamSummary.invoke.
 */
public class YouTeamSummaryMapper : ResponseMapper<GRecentCommonMatch.YouTeamSummary> {
  public override fun map(responseReader: ResponseReader): GRecentCommonMatch.YouTeamSummary =
      GRecentCommonMatch.YouTeamSummary.invoke(responseReader)
}
