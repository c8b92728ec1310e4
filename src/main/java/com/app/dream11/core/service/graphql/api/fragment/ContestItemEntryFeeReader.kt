package com.app.dream11.core.service.graphql.api.fragment

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner
import kotlin.jvm.functions.Function1 as majorAxisDistance

/**
 * Parsing stays in EntryFee.invoke; this object only adapts it to a function.
 */
internal object ContestItemEntryFeeReader : Lambda<ContestItem.EntryFee>(1),
    majorAxisDistance<OnBackPressedDispatcherOwner, ContestItem.EntryFee> {
  override fun invoke(reader: OnBackPressedDispatcherOwner): ContestItem.EntryFee =
      ContestItem.EntryFee.invoke(reader)}
