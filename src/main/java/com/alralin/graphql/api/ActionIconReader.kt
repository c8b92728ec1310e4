/*
 * Exposes PaymentSectionsQuery.Icon4.invoke as a stateless function object that maps a
 * ResponseReader to an Icon4.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ActionIconReader : Function1<ResponseReader, PaymentSectionsQuery.Icon4> {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Icon4 =
      PaymentSectionsQuery.Icon4.invoke(reader)
}
