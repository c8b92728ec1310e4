/*
 * Reads an Icon object from a response reader by delegating entirely to Icon.invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/** Payment type icon */
object PaymentTypeIconReader : Function1<ResponseReader, PaymentSectionsQuery.Icon> {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Icon {
    return PaymentSectionsQuery.Icon.invoke(reader)
  }
}
