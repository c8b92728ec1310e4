package com.app.dream11.core.service.graphql.api

/**
 * Same delegation as EntryFeeReader, exposed through the mapper interface instead.
 */
class EntryFeeMapper: o.ResponseFieldMapper<ContestShareQuery.EntryFee> {
  public override fun map(responseReader: o.ResponseReader): ContestShareQuery.EntryFee =
      ContestShareQuery.EntryFee.invoke(responseReader)
}
