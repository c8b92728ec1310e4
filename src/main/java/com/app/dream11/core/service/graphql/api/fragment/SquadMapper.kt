package com.app.dream11.core.service.graphql.api.fragment

import graphql.ResponseMapper
import graphql.ResponseReader

/**
 * Public mapper for Squad; SquadReader and SquadFieldReader share this parsing path.
 */
public class SquadMapper : ResponseMapper<GRecentCommonMatch.Squad> {
  public override fun map(responseReader: ResponseReader): GRecentCommonMatch.Squad =
      GRecentCommonMatch.Squad.invoke(responseReader)
}
