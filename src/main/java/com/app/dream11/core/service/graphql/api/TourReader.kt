package com.app.dream11.core.service.graphql.api

/**
 * Exposes Tour construction as a plain function object, usable wherever a ResponseReader-to-Tour
 * function is expected.
 */
internal object TourReader : Function1<com.apollographql.apollo.api.internal.ResponseReader, ContestShareQuery.Tour> {
  public override operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): ContestShareQuery.Tour =
      ContestShareQuery.Tour.invoke(reader)
}
