/*
 * Writes a list of FlagWithName values into a list writer, emitting one nested object per element.
 */
package com.app.dream11.core.service.graphql.api

internal object FlagWithNameListWriter :
    Function2<List<ContestShareQuery.FlagWithName>?, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter, Unit> {
  public override operator fun invoke(from: List<ContestShareQuery.FlagWithName>?,
      toListItemWriter: com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter): Unit {
    // When the list is null nothing is written; otherwise each element's marshaller is written as
    // one object item, preserving order.
    from?.forEach { flagWithName ->
        toListItemWriter.writeObject(flagWithName.marshaller())
    }
  }
}
