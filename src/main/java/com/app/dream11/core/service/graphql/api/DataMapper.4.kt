package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Stateless; map forwards the reader unchanged to OffersQuery.Data.invoke every call.
 */
class DataMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<OffersQuery.Data> {
    override fun map(responseReader: OnBackPressedDispatcherOwner): OffersQuery.Data =
            OffersQuery.Data.invoke(responseReader)
}
