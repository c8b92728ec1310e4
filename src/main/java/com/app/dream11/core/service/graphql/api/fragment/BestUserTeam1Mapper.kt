/*
 * Adapts the BestUserTeam1 companion invoke to Apollo's ResponseFieldMapper interface, so callers
 * that need a mapper object can parse that model from a reader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class BestUserTeam1Mapper : ResponseMapper<GRecentCommonMatch.BestUserTeam1> {
  public override fun map(responseReader: ResponseReader): GRecentCommonMatch.BestUserTeam1 =
      GRecentCommonMatch.BestUserTeam1.invoke(responseReader)
}
