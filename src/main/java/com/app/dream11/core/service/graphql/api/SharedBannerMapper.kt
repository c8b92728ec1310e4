package com.app.dream11.core.service.graphql.api

/**
 * Same delegation as SharedBannerReader, exposed through the mapper interface instead.
 */
class SharedBannerMapper: o.ResponseFieldMapper<ContestShareQuery.SharedBanner> {
  public override fun map(responseReader: o.ResponseReader): ContestShareQuery.SharedBanner =
      ContestShareQuery.SharedBanner.invoke(responseReader)
}
