/*
 * Stateless function object that builds AccountQuery.WinningBalance from a ResponseReader by
 * delegating to WinningBalance.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object WinningBalanceReader : 
    Function1<ResponseReader, AccountQuery.WinningBalance> {
  public override fun invoke(reader: ResponseReader): AccountQuery.WinningBalance =
      AccountQuery.WinningBalance.invoke(reader)
}
