/*
 * Writes a list of Flag values into a list writer, one nested object per element.
 */
package com.app.dream11.core.service.graphql.api

internal object FlagListWriter : Function2<List<ContestShareQuery.Flag>?, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter, Unit> {
  public override operator fun invoke(from: List<ContestShareQuery.Flag>?, toListItemWriter:
      com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter): Unit {
    // A null list writes nothing; otherwise each Flag's marshaller becomes one object item, kept
    // in list order.
    from?.forEach { flag ->
        toListItemWriter.writeObject(flag.marshaller())
    }
  }
}
