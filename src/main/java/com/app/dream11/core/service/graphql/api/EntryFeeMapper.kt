/*
 * Adapts the companion invoke of ContestShareQuery.EntryFee to Apollo's ResponseFieldMapper,
 * turning a ResponseReader into an EntryFee object for callers.
 */
package com.app.dream11.core.service.graphql.api

class EntryFeeMapper: com.apollographql.apollo.api.internal.ResponseFieldMapper<ContestShareQuery.EntryFee> {
  public override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): ContestShareQuery.EntryFee =
      ContestShareQuery.EntryFee.invoke(responseReader)
}
