/*
 * Exposes PaymentSectionsQuery.Icon3.invoke as a stateless function object that maps a
 * ResponseReader to an Icon3.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Health2IconReader : Function1<ResponseReader, PaymentSectionsQuery.Icon3> {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Icon3 =
      PaymentSectionsQuery.Icon3.invoke(reader)
}
