/*
 * Wraps the BestUserTeam companion invoke as an Apollo ResponseFieldMapper, passing the reader
 * straight through and returning whatever that factory builds.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class BestUserTeamMapper : ResponseMapper<GRecentCommonMatch.BestUserTeam> {
  public override fun map(responseReader: ResponseReader): GRecentCommonMatch.BestUserTeam =
      GRecentCommonMatch.BestUserTeam.invoke(responseReader)
}
