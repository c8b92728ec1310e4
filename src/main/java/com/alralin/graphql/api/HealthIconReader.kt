/*
 * Exposes PaymentSectionsQuery.Icon1.invoke as a stateless function object that maps a
 * ResponseReader to an Icon1.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object HealthIconReader : Function1<ResponseReader, PaymentSectionsQuery.Icon1> {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Icon1 =
      PaymentSectionsQuery.Icon1.invoke(reader)
}
