/*
 * Writes the query's variables into an Apollo input writer as named string fields, in a fixed
 * order. Five are written unconditionally; paymentFlow only when its optional wrapper is defined.
 */
package com.alralin.graphql.api

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class CardBinEligibilityQueryVariablesMarshaller(
    private val query: CardBinEligibilityQuery
) : InputFieldMarshaller {
  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("merchantKey", query.merchantKey)
    writer.writeString("accountKey", query.accountKey)
    writer.writeString("cardBin", query.cardBin)
    writer.writeString("checksum", query.checksum)
    writer.writeString("base64Request", query.base64Request)
    // The payment flow is only written when it was explicitly set.
    if (query.paymentFlow.defined) {
      // A defined but null flow still writes the field, passing null to writeString.
      writer.writeString("paymentFlow", query.paymentFlow.value?.rawValue)
    }
  }
}
