package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.type.FilterValues
import com.apollographql.apollo.api.internal.InputFieldWriter as OnBackPressedDispatcher

class FilterValuesWriter(private val value: List<FilterValues?>): OnBackPressedDispatcher.ListWriter {
 override fun write(listItemWriter: OnBackPressedDispatcher.ListItemWriter) {
  for (value in value) {
    // Each element writes through its own marshaller; a null element is written as null.
    listItemWriter.writeObject(value?.marshaller())
  }
}
}
