/*
 * Adapts the OppTeamSummary companion invoke to Apollo's ResponseFieldMapper, so that summary can
 * be read through a mapper object with no extra logic.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class OppTeamSummaryMapper : ResponseMapper<GRecentCommonMatch.OppTeamSummary> {
  public override fun map(responseReader: ResponseReader): GRecentCommonMatch.OppTeamSummary =
      GRecentCommonMatch.OppTeamSummary.invoke(responseReader)
}
