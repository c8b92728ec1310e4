/*
 * Writes each entry of a nullable string list to a ListItemWriter in list order; a null list
 * writes nothing at all.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

private object TokenisationEnforcedConsentDetailsMarshaller1 : (List<String?>?, ListItemWriter) ->
    Unit {
  override fun invoke(value: List<String?>?, writer: ListItemWriter) {
    value?.let {
      it.forEach {
        // Null entries are handed to writeString as they are, not skipped.
        writer.writeString(it)
      }
    }
  }
}
