package com.app.dream11.core.service.graphql.api

/**
 * Turns a squad list into list items; a null or empty list writes nothing.
 */
internal object SquadListWriter : Function2<List<ContestShareQuery.Squad>?, o.ResponseWriter.ListItemWriter, Unit>
    {
  public override operator fun invoke(from: List<ContestShareQuery.Squad>?, toListItemWriter:
      o.ResponseWriter.ListItemWriter): Unit {
    // Each squad is written in list order, using that squad's own marshaller.
    from?.forEach { squad ->
        toListItemWriter.writeObject(squad.marshaller())
    }
  }
}
