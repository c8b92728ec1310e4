/*
 * Function-typed reader that builds BestUserTeam through its companion invoke, usable wherever a
 * ResponseReader lambda is expected.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object YouTeamSummaryBestUserTeamReader : Function1<ResponseReader, GRecentCommonMatch.BestUserTeam> {
  public override fun invoke(reader: ResponseReader): GRecentCommonMatch.BestUserTeam =
      GRecentCommonMatch.BestUserTeam.invoke(reader)
}
