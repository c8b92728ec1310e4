package com.app.dream11.core.service.graphql.api

import lib.ResponseMapper
import lib.ResponseReader

/**
 * Exposes AccountQuery.BlockedWinnings's companion factory through the ResponseMapper interface,
 * adding no logic.
 */
class BlockedWinningsMapper : ResponseMapper<AccountQuery.BlockedWinnings> {
  public override fun map(reader: ResponseReader): AccountQuery.BlockedWinnings =
      AccountQuery.BlockedWinnings.invoke(reader)
}
