package com.app.dream11.core.service.graphql.api

/**
 * Same delegation as SquadItemReader, exposed through the mapper interface instead.
 */
class SquadMapper: o.ResponseFieldMapper<ContestShareQuery.Squad> {
  public override fun map(responseReader: o.ResponseReader): ContestShareQuery.Squad =
      ContestShareQuery.Squad.invoke(responseReader)
}
