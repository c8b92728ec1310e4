/*
 * Writes each string of the list through the item writer in list order; a null list writes
 * nothing, while null elements are still handed to writeString.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object KnowMoreStringListWriter1 : Function2<List<String?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<String?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { value -> listItemWriter.writeString(value) }
  }
}
