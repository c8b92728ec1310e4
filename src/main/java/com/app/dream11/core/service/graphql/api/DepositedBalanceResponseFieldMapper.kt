package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Maps a DepositedBalance from the reader; all field parsing happens in
 * AccountQuery.DepositedBalance.invoke.
 */
class DepositedBalanceResponseFieldMapper :
    `OnBackPressedDispatcher$OnBackPressedCancellable`<AccountQuery.DepositedBalance> {
    override fun map(responseReader: OnBackPressedDispatcherOwner): AccountQuery.DepositedBalance =
        AccountQuery.DepositedBalance.invoke(responseReader)
}
