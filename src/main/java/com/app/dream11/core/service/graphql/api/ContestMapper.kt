package com.app.dream11.core.service.graphql.api

/**
 * Holds no state; all field parsing is left to ContestShareQuery.Contest.invoke.
 */
class ContestMapper: o.ResponseFieldMapper<ContestShareQuery.Contest> {
  public override fun map(responseReader: o.ResponseReader): ContestShareQuery.Contest =
      ContestShareQuery.Contest.invoke(responseReader)
}
