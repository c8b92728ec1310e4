/*
 * Wraps PaymentSectionsQuery.PaymentSection.invoke in one shared function object;
 * PaymentSectionsReader passes it when reading each payment section list item.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentSectionReader : Function1<ResponseReader, PaymentSectionsQuery.PaymentSection>
    {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.PaymentSection =
      PaymentSectionsQuery.PaymentSection.invoke(reader)
}
