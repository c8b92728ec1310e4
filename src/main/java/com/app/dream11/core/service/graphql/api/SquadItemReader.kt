package com.app.dream11.core.service.graphql.api

/**
 * Exposes Squad construction as a function object; SquadFieldReader passes it to readObject for
 * each list element.
 */
internal object SquadItemReader : Function1<com.apollographql.apollo.api.internal.ResponseReader, ContestShareQuery.Squad> {
  public override operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): ContestShareQuery.Squad =
      ContestShareQuery.Squad.invoke(reader)
}
