package com.app.dream11.core.service.graphql.api

/**
 * Same delegation as FlagReader, exposed through the mapper interface instead.
 */
class FlagMapper: o.ResponseFieldMapper<ContestShareQuery.Flag> {
  public override fun map(responseReader: o.ResponseReader): ContestShareQuery.Flag =
      ContestShareQuery.Flag.invoke(responseReader)
}
