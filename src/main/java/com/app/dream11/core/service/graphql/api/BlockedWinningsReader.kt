/*
 * Function-object counterpart of BlockedWinningsMapper: a stateless singleton turning a
 * ResponseReader into AccountQuery.BlockedWinnings via the type's invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object BlockedWinningsReader : Function1<ResponseReader, AccountQuery.BlockedWinnings> {
  public override fun invoke(reader: ResponseReader): AccountQuery.BlockedWinnings =
      AccountQuery.BlockedWinnings.invoke(reader)
}
