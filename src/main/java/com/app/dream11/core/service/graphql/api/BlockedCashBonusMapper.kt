/*
 * Mapper form of AccountQuery.BlockedCashBonus parsing; the class holds no state, and map
 * delegates each call to BlockedCashBonus.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

class BlockedCashBonusMapper : ResponseMapper<AccountQuery.BlockedCashBonus> {
  public override fun map(reader: ResponseReader): AccountQuery.BlockedCashBonus =
      AccountQuery.BlockedCashBonus.invoke(reader)
}
