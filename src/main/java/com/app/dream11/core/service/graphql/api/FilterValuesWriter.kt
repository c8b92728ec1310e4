package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.type.FilterValues
import com.apollographql.apollo.api.internal.InputFieldWriter

class FilterValuesWriter(private val value: List<FilterValues?>): InputFieldWriter.ListWriter {
 override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
  for (value in value) {
    // Each element writes through its own marshaller; a null element is written as null.
    listItemWriter.writeObject(value?.marshaller())
  }
}
}
