package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Schema input FilterValues, as Apollo 2 codegen writes it. A filter name and the values it keeps.
 */
data class FilterValues(
  val key: Input<String> = Input.absent(),
  val values: Input<List<String>> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (this@FilterValues.key.defined) {
      writer.writeString("key", this@FilterValues.key.value)
    }
    if (this@FilterValues.values.defined) {
      writer.writeList("values", this@FilterValues.values.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter -> value.forEach { listItemWriter.writeString(it) } }
      })
    }
  }
}
