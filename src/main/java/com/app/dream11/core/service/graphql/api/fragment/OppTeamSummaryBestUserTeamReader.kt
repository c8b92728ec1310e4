/*
 * Function-typed reader that builds BestUserTeam1 by delegating to its companion invoke, usable
 * wherever a ResponseReader lambda is expected.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object OppTeamSummaryBestUserTeamReader : Function1<ResponseReader, GRecentCommonMatch.BestUserTeam1> {
  public override fun invoke(reader: ResponseReader): GRecentCommonMatch.BestUserTeam1 =
      GRecentCommonMatch.BestUserTeam1.invoke(reader)
}
