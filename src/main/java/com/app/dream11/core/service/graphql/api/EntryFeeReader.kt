/*
 * Exposes EntryFee construction as a plain function object, passed wherever a
 * ResponseReader-to-EntryFee function is needed, delegating to the companion invoke.
 */
package com.app.dream11.core.service.graphql.api

internal object EntryFeeReader : Function1<com.apollographql.apollo.api.internal.ResponseReader, ContestShareQuery.EntryFee> {
  public override operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): ContestShareQuery.EntryFee =
      ContestShareQuery.EntryFee.invoke(reader)
}
