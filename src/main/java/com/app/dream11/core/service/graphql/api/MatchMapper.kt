package com.app.dream11.core.service.graphql.api

/**
 * Same delegation as MatchReader, exposed through the mapper interface instead.
 */
class MatchMapper: o.ResponseFieldMapper<ContestShareQuery.Match> {
  public override fun map(responseReader: o.ResponseReader): ContestShareQuery.Match =
      ContestShareQuery.Match.invoke(responseReader)
}
