/*
 * Singleton function object that builds AccountQuery.BlockedCashBonus from a reader, usable where
 * a (ResponseReader) -> BlockedCashBonus function is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object BlockedCashBonusReader : 
    Function1<ResponseReader, AccountQuery.BlockedCashBonus> {
  public override fun invoke(reader: ResponseReader): AccountQuery.BlockedCashBonus =
      AccountQuery.BlockedCashBonus.invoke(reader)
}
