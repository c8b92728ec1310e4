package com.app.dream11.core.service.graphql.api

/**
 * Holds no state; all parsing is delegated to ContestShareQuery.Match.invoke.
 */
internal object MatchReader : Function1<o.ResponseReader, ContestShareQuery.Match> {
  public override operator fun invoke(reader: o.ResponseReader): ContestShareQuery.Match =
      ContestShareQuery.Match.invoke(reader)
}
