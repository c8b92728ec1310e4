package com.app.dream11.core.service.graphql.api

/**
 * Same delegation as TourReader, exposed through the mapper interface instead.
 */
class TourMapper: o.ResponseFieldMapper<ContestShareQuery.Tour> {
  public override fun map(responseReader: o.ResponseReader): ContestShareQuery.Tour =
      ContestShareQuery.Tour.invoke(responseReader)
}
