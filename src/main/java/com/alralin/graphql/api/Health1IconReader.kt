/*
 * Exposes PaymentSectionsQuery.Icon2.invoke as a stateless function object that maps a
 * ResponseReader to an Icon2.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Health1IconReader : Function1<ResponseReader, PaymentSectionsQuery.Icon2> {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Icon2 =
      PaymentSectionsQuery.Icon2.invoke(reader)
}
