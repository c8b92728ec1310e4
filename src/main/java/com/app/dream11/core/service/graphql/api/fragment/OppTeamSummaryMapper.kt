package com.app.dream11.core.service.graphql.api.fragment

import graphql.ResponseMapper
import graphql.ResponseReader

/**
 * Public counterpart of OppTeamSummaryReader; both give identical results from one reader.
 */
public class OppTeamSummaryMapper : ResponseMapper<GRecentCommonMatch.OppTeamSummary> {
  public override fun map(responseReader: ResponseReader): GRecentCommonMatch.OppTeamSummary =
      GRecentCommonMatch.OppTeamSummary.invoke(responseReader)
}
