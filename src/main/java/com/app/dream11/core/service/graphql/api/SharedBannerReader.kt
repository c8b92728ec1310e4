package com.app.dream11.core.service.graphql.api

/**
 * Exposes SharedBanner construction as a plain function object, passed wherever a
 * ResponseReader-to-SharedBanner function is expected, delegating to the companion invoke.
 */
internal object SharedBannerReader : Function1<com.apollographql.apollo.api.internal.ResponseReader, ContestShareQuery.SharedBanner> {
  public override operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): ContestShareQuery.SharedBanner =
      ContestShareQuery.SharedBanner.invoke(reader)
}
