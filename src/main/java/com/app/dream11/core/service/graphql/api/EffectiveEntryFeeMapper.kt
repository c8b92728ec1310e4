package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Holds no state; map delegates entirely to EffectiveEntryFee.invoke with the reader.
 */
class EffectiveEntryFeeMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<ShmeUpcomingMatchesQuery.EffectiveEntryFee> {
    override fun map(responseReader: OnBackPressedDispatcherOwner) = ShmeUpcomingMatchesQuery.EffectiveEntryFee.invoke(responseReader)
}
