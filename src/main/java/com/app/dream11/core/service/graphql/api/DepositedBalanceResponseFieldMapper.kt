package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Maps a DepositedBalance from the reader; all field parsing happens in
 * AccountQuery.DepositedBalance.invoke.
 */
class DepositedBalanceResponseFieldMapper :
    ResponseFieldMapper<AccountQuery.DepositedBalance> {
    override fun map(responseReader: OnBackPressedDispatcherOwner): AccountQuery.DepositedBalance =
        AccountQuery.DepositedBalance.invoke(responseReader)
}
