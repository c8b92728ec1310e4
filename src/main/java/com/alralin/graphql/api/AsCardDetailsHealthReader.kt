/*
 * Exposes PaymentSectionsQuery.Health.invoke as a stateless function object that maps a
 * ResponseReader to a Health.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsCardDetailsHealthReader : Function1<ResponseReader, PaymentSectionsQuery.Health> {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Health =
      PaymentSectionsQuery.Health.invoke(reader)
}
