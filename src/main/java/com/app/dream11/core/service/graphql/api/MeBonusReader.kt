package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Single shared instance, usable wherever a Function1 from the reader is expected.
 */
internal object MeBonusReader : Function1<OnBackPressedDispatcherOwner, AccountQuery.Bonus> {
    override fun invoke(reader: OnBackPressedDispatcherOwner): AccountQuery.Bonus = AccountQuery.Bonus.invoke(reader)
}
