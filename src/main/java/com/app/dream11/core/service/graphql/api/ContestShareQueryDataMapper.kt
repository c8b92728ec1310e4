package com.app.dream11.core.service.graphql.api

/**
 * Holds no state; all field parsing is left to ContestShareQuery.Data.invoke.
 */
class ContestShareQueryDataMapper: com.apollographql.apollo.api.internal.ResponseFieldMapper<ContestShareQuery.Data> {
  public override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): ContestShareQuery.Data =
      ContestShareQuery.Data.invoke(responseReader)
}
