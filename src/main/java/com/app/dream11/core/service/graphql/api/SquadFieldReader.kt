package com.app.dream11.core.service.graphql.api

/**
 * Reads one Squad list element: the ListItemReader opens a nested object and SquadItemReader turns
 * its ResponseReader into a Squad value.
 */
internal object SquadFieldReader : Function1<com.apollographql.apollo.api.internal.ResponseReader.ListItemReader, ContestShareQuery.Squad>
    {
  public override operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader.ListItemReader):
      ContestShareQuery.Squad = reader.readObject<ContestShareQuery.Squad>(SquadItemReader)
}
