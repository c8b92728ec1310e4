/*
 * Exposes PaymentSectionsQuery.Icon5.invoke as a stateless function object that maps a
 * ResponseReader to an Icon5.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Health3IconReader : Function1<ResponseReader, PaymentSectionsQuery.Icon5> {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Icon5 =
      PaymentSectionsQuery.Icon5.invoke(reader)
}
