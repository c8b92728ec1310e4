/*
 * Wraps GPlayerType.invoke as a reusable function object for code that expects a
 * ResponseReader-to-GPlayerType lambda.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GPlayerTypeLambda : Function1<ResponseReader, GPlayerType> {
      public override fun invoke(reader: ResponseReader): GPlayerType =
              GPlayerType.invoke(reader)
}
