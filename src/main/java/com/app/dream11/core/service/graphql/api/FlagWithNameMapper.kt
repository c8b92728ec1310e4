package com.app.dream11.core.service.graphql.api

/**
 * Same delegation as FlagWithNameReader, exposed through the mapper interface instead.
 */
class FlagWithNameMapper: o.ResponseFieldMapper<ContestShareQuery.FlagWithName> {
  public override fun map(responseReader: o.ResponseReader): ContestShareQuery.FlagWithName =
      ContestShareQuery.FlagWithName.invoke(responseReader)
}
