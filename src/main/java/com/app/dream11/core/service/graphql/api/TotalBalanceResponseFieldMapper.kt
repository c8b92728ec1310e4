package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Maps a TotalBalance from the reader; all field parsing happens in
 * AccountQuery.TotalBalance.invoke.
 */
class TotalBalanceResponseFieldMapper :
    `OnBackPressedDispatcher$OnBackPressedCancellable`<AccountQuery.TotalBalance> {
    override fun map(responseReader: OnBackPressedDispatcherOwner): AccountQuery.TotalBalance =
        AccountQuery.TotalBalance.invoke(responseReader)
}
