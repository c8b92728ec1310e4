package com.app.dream11.core.service.graphql.api

/**
 * Adapts the companion invoke of ContestShareQuery.FlagWithName to Apollo's ResponseFieldMapper,
 * turning a ResponseReader into one FlagWithName.
 */
class FlagWithNameMapper: com.apollographql.apollo.api.internal.ResponseFieldMapper<ContestShareQuery.FlagWithName> {
  public override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): ContestShareQuery.FlagWithName =
      ContestShareQuery.FlagWithName.invoke(responseReader)
}
