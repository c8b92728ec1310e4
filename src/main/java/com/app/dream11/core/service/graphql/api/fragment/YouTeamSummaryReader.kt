/*
 * Function object that reads a YouTeamSummary by forwarding the ResponseReader unchanged to its
 * companion invoke, usable as a lambda.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object YouTeamSummaryReader : Function1<ResponseReader, GRecentCommonMatch.YouTeamSummary> {
  public override fun invoke(reader: ResponseReader): GRecentCommonMatch.YouTeamSummary =
      GRecentCommonMatch.YouTeamSummary.invoke(reader)
}
