package com.app.dream11.core.service.graphql.api

/**
 * Adapts the companion invoke of ContestShareQuery.SharedBanner to Apollo's ResponseFieldMapper,
 * so a ResponseReader maps into one SharedBanner object.
 */
class SharedBannerMapper: com.apollographql.apollo.api.internal.ResponseFieldMapper<ContestShareQuery.SharedBanner> {
  public override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): ContestShareQuery.SharedBanner =
      ContestShareQuery.SharedBanner.invoke(responseReader)
}
