package com.app.dream11.core.service.graphql.api

/**
 * Same delegation as ContestMapper, but as a shared function object instead.
 */
internal object ContestReader : Function1<o.ResponseReader, ContestShareQuery.Contest> {
  public override operator fun invoke(reader: o.ResponseReader): ContestShareQuery.Contest =
      ContestShareQuery.Contest.invoke(reader)
}
