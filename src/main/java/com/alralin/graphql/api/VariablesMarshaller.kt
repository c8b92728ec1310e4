/*
 * Copies the six string fields of a saved card detail query into an input field writer, each under
 * a fixed variable name, one write per field.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Writes the variables of a saved card detail query.
 */
class VariablesMarshaller(private val query: GetSavedCardDetailQuery) : InputFieldMarshaller {
  /**
   * Each key string is the variable name the writer records, so renaming one changes the
   * variable's name in the output.
   */
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("merchantKey", query.merchantKey)
    writer.writeString("accountKey", query.accountKey)
    writer.writeString("customerId", query.customerId)
    writer.writeString("token", query.token)
    writer.writeString("base64Request", query.base64Request)
    writer.writeString("checksum", query.checksum)
  }
}
