/*
 * Reads one Flag element of a list: the ListItemReader opens a nested object and hands its
 * ResponseReader to FlagReader, which builds the Flag.
 */
package com.app.dream11.core.service.graphql.api

internal object FlagFieldReader : Function1<com.apollographql.apollo.api.internal.ResponseReader.ListItemReader, ContestShareQuery.Flag> {
  public override operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader.ListItemReader):
      ContestShareQuery.Flag = reader.readObject<ContestShareQuery.Flag>(FlagReader)
}
