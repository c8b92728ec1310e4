/*
 * Reads one option list element by having the list item reader open it as an object parsed with
 * PaymentTypeOptionReader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/** Payment type option */
object PaymentTypeOptionsReader : Function1<ResponseReader.ListItemReader, PaymentSectionsQuery.Option> {
  override fun invoke(reader: ResponseReader.ListItemReader): PaymentSectionsQuery.Option {
    return reader.readObject(PaymentTypeOptionReader)
  }
}
