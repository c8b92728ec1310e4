package com.app.dream11.core.service.graphql.api.fragment

import kotlin.jvm.internal.Lambda

import o.OnBackPressedDispatcherOwner
import o.majorAxisDistance

/**
 * Parsing stays in EntryFee.invoke; this object only adapts it to a function.
 */
internal object ContestItemEntryFeeReader : Lambda<ContestItem.EntryFee>(1),
    majorAxisDistance<OnBackPressedDispatcherOwner, ContestItem.EntryFee> {
  override fun invoke(reader: OnBackPressedDispatcherOwner): ContestItem.EntryFee =
      ContestItem.EntryFee.invoke(reader)}
