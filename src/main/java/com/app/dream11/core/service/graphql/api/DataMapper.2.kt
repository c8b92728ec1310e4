package com.app.dream11.core.service.graphql.api

/**
 * Holds no state; all field parsing is left to ContestShareQuery.Data.invoke.
 */
class DataMapper: o.ResponseFieldMapper<ContestShareQuery.Data> {
  public override fun map(responseReader: o.ResponseReader): ContestShareQuery.Data =
      ContestShareQuery.Data.invoke(responseReader)
}
