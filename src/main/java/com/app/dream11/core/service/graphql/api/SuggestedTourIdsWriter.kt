/*
 * Writes each number as an Int list item; toInt() truncates, so 2.5 becomes 2, and null elements
 * are not allowed.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldWriter

class SuggestedTourIdsWriter(private val value: List<Number?>): InputFieldWriter.ListWriter {
 override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
  for (value in value) {
    listItemWriter.writeInt(value!!.toInt())
  }
}
}
