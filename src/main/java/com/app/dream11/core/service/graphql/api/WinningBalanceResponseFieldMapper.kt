package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Maps a WinningBalance from the reader; all field parsing happens in
 * AccountQuery.WinningBalance.invoke.
 */
class WinningBalanceResponseFieldMapper :
    `OnBackPressedDispatcher$OnBackPressedCancellable`<AccountQuery.WinningBalance> {
    override fun map(responseReader: OnBackPressedDispatcherOwner): AccountQuery.WinningBalance =
        AccountQuery.WinningBalance.invoke(responseReader)
}
