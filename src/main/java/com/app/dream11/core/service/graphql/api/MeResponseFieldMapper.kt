package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Holds no state and keeps no parsing logic; AccountQuery.Me.invoke does all the reading.
 */
class MeResponseFieldMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<AccountQuery.Me> {
    override fun map(responseReader: OnBackPressedDispatcherOwner): AccountQuery.Me =
        AccountQuery.Me.invoke(responseReader)
}
