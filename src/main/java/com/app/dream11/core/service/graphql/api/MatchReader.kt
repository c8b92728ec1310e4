package com.app.dream11.core.service.graphql.api

/**
 * Exposes Match construction as a plain function object, usable wherever a ResponseReader-to-Match
 * function is expected by callers.
 */
internal object MatchReader : Function1<com.apollographql.apollo.api.internal.ResponseReader, ContestShareQuery.Match> {
  public override operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): ContestShareQuery.Match =
      ContestShareQuery.Match.invoke(reader)
}
