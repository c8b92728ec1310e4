package com.app.dream11.core.service.graphql.api

/**
 * Adapts the companion invoke of ContestShareQuery.Match to Apollo's ResponseFieldMapper, so a
 * ResponseReader maps into a Match.
 */
class MatchMapper: com.apollographql.apollo.api.internal.ResponseFieldMapper<ContestShareQuery.Match> {
  public override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): ContestShareQuery.Match =
      ContestShareQuery.Match.invoke(responseReader)
}
