package com.app.dream11.core.service.graphql.api

/**
 * Exposes FlagWithName construction as a function object; FlagWithNameFieldReader hands it to
 * readObject for every nested list element it reads.
 */
internal object FlagWithNameReader : Function1<com.apollographql.apollo.api.internal.ResponseReader, ContestShareQuery.FlagWithName> {
  public override operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): ContestShareQuery.FlagWithName =
      ContestShareQuery.FlagWithName.invoke(reader)
}
