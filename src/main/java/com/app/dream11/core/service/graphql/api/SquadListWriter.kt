package com.app.dream11.core.service.graphql.api

/**
 * Writes a list of Squad values into a list writer, one nested object per element.
 */
internal object SquadListWriter : Function2<List<ContestShareQuery.Squad>?, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter, Unit>
    {
  public override operator fun invoke(from: List<ContestShareQuery.Squad>?, toListItemWriter:
      com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter): Unit {
    // A null list writes nothing; otherwise each Squad's marshaller is written as one object item,
    // in the same order as the list.
    from?.forEach { squad ->
        toListItemWriter.writeObject(squad.marshaller())
    }
  }
}
