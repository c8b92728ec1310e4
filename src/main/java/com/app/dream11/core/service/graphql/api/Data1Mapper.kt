package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Stateless; map forwards the reader unchanged to OffersQuery.Data1.invoke every call.
 */
class Data1Mapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<OffersQuery.Data1> {
    override fun map(responseReader: OnBackPressedDispatcherOwner): OffersQuery.Data1 =
            OffersQuery.Data1.invoke(responseReader)
}
