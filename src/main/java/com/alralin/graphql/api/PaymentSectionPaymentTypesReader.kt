/*
 * Wraps PaymentSectionsQuery.PaymentType.invoke in one shared function object, so it can be passed
 * wherever a ResponseReader-to-PaymentType function is expected.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentSectionPaymentTypesReader : Function1<ResponseReader,
    PaymentSectionsQuery.PaymentType> {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.PaymentType =
      PaymentSectionsQuery.PaymentType.invoke(reader)
}
