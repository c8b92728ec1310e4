/*
 * Function object that reads an OppTeamSummary by forwarding the ResponseReader to its companion
 * invoke, usable as a lambda argument.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object OppTeamSummaryReader : Function1<ResponseReader, GRecentCommonMatch.OppTeamSummary> {
  public override fun invoke(reader: ResponseReader): GRecentCommonMatch.OppTeamSummary =
      GRecentCommonMatch.OppTeamSummary.invoke(reader)
}
