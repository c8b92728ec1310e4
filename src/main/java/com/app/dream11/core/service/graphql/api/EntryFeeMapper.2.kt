package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Holds no state; map delegates entirely to EntryFee.invoke with the reader.
 */
class EntryFeeMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<ShmeUpcomingMatchesQuery.EntryFee> {
    override fun map(responseReader: OnBackPressedDispatcherOwner) = ShmeUpcomingMatchesQuery.EntryFee.invoke(responseReader)
}
