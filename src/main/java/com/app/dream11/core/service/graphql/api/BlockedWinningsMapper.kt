/*
 * Plugs AccountQuery.BlockedWinnings parsing into the ResponseFieldMapper interface; map reads
 * nothing and returns whatever BlockedWinnings.invoke builds from the reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

class BlockedWinningsMapper : ResponseMapper<AccountQuery.BlockedWinnings> {
  public override fun map(reader: ResponseReader): AccountQuery.BlockedWinnings =
      AccountQuery.BlockedWinnings.invoke(reader)
}
