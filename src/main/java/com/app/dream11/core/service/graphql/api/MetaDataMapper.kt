package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Stateless; map forwards the reader unchanged to OffersQuery.MetaData.invoke on every call.
 */
class MetaDataMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<OffersQuery.MetaData> {
    override fun map(responseReader: OnBackPressedDispatcherOwner): OffersQuery.MetaData =
            OffersQuery.MetaData.invoke(responseReader)
}
