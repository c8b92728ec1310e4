package com.app.dream11.core.service.graphql.api

/**
 * Adapts the companion invoke of ContestShareQuery.Squad to Apollo's ResponseFieldMapper, so a
 * ResponseReader maps into one Squad.
 */
class SquadMapper: com.apollographql.apollo.api.internal.ResponseFieldMapper<ContestShareQuery.Squad> {
  public override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): ContestShareQuery.Squad =
      ContestShareQuery.Squad.invoke(responseReader)
}
