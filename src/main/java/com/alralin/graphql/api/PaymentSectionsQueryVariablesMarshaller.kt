/*
 * Writes five query values as string input variables, in a fixed order, under keys that match the
 * query's property names.
 */
package com.alralin.graphql.api

import java.io.IOException

import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class PaymentSectionsQueryVariablesMarshaller(
  private val query: PaymentSectionsQuery
) : InputFieldMarshaller {
  /**
   * An IOException raised by the writer propagates to the caller unchanged.
   */
  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("merchantKey", query.merchantKey)
    writer.writeString("accountKey", query.accountKey)
    writer.writeString("customerId", query.customerId)
    writer.writeString("checksum", query.checksum)
    writer.writeString("base64Request", query.base64Request)
  }
}
