package com.app.dream11.core.service.graphql.api

/**
 * Holds no state; all parsing is delegated to ContestShareQuery.SharedBanner.invoke.
 */
internal object SharedBannerReader : Function1<o.ResponseReader, ContestShareQuery.SharedBanner> {
  public override operator fun invoke(reader: o.ResponseReader): ContestShareQuery.SharedBanner =
      ContestShareQuery.SharedBanner.invoke(reader)
}
