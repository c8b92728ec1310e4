/*
 * Reads one FlagWithName list element: the ListItemReader opens a nested object, and
 * FlagWithNameReader turns that object's ResponseReader into a FlagWithName.
 */
package com.app.dream11.core.service.graphql.api

internal object FlagWithNameFieldReader :
    Function1<com.apollographql.apollo.api.internal.ResponseReader.ListItemReader, ContestShareQuery.FlagWithName> {
  public override operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader.ListItemReader):
      ContestShareQuery.FlagWithName = reader.readObject<ContestShareQuery.FlagWithName>(FlagWithNameReader)
}
