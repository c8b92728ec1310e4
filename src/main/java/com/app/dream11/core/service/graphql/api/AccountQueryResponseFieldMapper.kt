package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Top-level mapper that builds AccountQuery.Data by passing the reader to its invoke.
 */
class AccountQueryResponseFieldMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<AccountQuery.Data> {
    override fun map(responseReader: OnBackPressedDispatcherOwner): AccountQuery.Data =
        AccountQuery.Data.invoke(responseReader)
}
