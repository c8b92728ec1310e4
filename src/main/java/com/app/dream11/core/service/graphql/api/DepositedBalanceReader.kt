/*
 * Stateless function object turning a ResponseReader into AccountQuery.DepositedBalance by
 * delegating to that type's invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DepositedBalanceReader : 
    Function1<ResponseReader, AccountQuery.DepositedBalance> {
  public override fun invoke(reader: ResponseReader): AccountQuery.DepositedBalance =
      AccountQuery.DepositedBalance.invoke(reader)
}
