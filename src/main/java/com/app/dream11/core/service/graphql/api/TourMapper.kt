package com.app.dream11.core.service.graphql.api

/**
 * Adapts the companion invoke of ContestShareQuery.Tour to Apollo's ResponseFieldMapper, so a
 * ResponseReader maps into a Tour.
 */
class TourMapper: com.apollographql.apollo.api.internal.ResponseFieldMapper<ContestShareQuery.Tour> {
  public override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): ContestShareQuery.Tour =
      ContestShareQuery.Tour.invoke(responseReader)
}
