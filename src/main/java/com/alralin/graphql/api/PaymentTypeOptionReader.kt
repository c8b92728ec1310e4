/*
 * Reads one Option from a response reader via Option.invoke; PaymentTypeOptionsReader applies it
 * to each list element.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/** Payment type option */
object PaymentTypeOptionReader : Function1<ResponseReader, PaymentSectionsQuery.Option> {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Option {
    return PaymentSectionsQuery.Option.invoke(reader)
  }
}
