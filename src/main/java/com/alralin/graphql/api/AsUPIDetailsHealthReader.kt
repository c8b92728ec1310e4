/*
 * Exposes PaymentSectionsQuery.Health2.invoke as a stateless function object that maps a
 * ResponseReader to a Health2.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsUPIDetailsHealthReader : Function1<ResponseReader, PaymentSectionsQuery.Health2
    > {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Health2 =
      PaymentSectionsQuery.Health2.invoke(reader)
}
