/*
 * Exposes PaymentSectionsQuery.Type.invoke as a stateless function object that maps a
 * ResponseReader to a Type.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsCardDetailsTypeReader : Function1<ResponseReader, PaymentSectionsQuery.Type> {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Type =
      PaymentSectionsQuery.Type.invoke(reader)
}
