/*
 * Maps a response reader to the query's Data by delegating to Data.invoke, so all field reading
 * happens there.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PaymentSectionsQueryResponseMapper : ResponseFieldMapper<PaymentSectionsQuery.Data> {
  override fun map(responseReader: ResponseReader): PaymentSectionsQuery.Data =
      PaymentSectionsQuery.Data.invoke(responseReader)
}
