/*
 * Reads one list item as an object by delegating to PaymentSectionReader, then casts the result to
 * PaymentSection for the caller.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentSectionsReader : Function1<ResponseReader.ListItemReader,
    PaymentSectionsQuery.PaymentSection> {
  override fun invoke(reader: ResponseReader.ListItemReader): PaymentSectionsQuery.PaymentSection =
      reader.readObject(PaymentSectionReader) as PaymentSectionsQuery.PaymentSection
}
