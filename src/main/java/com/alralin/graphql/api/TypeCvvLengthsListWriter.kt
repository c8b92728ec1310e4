/*
 * Writes each integer of a nullable list as a plain int item; a null list writes nothing.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

object TypeCvvLengthsListWriter : Function2<List<Int>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<Int>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { item -> listItemWriter.writeInt(item) }
  }
}
