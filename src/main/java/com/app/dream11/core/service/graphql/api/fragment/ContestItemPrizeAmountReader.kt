package com.app.dream11.core.service.graphql.api.fragment

import kotlin.jvm.internal.Lambda

import o.OnBackPressedDispatcherOwner
import o.majorAxisDistance

/**
 * Keeps no state; PrizeAmount.invoke alone decides how the amount gets read.
 */
internal object ContestItemPrizeAmountReader : Lambda<ContestItem.PrizeAmount>(1),
    majorAxisDistance<OnBackPressedDispatcherOwner, ContestItem.PrizeAmount> {
  override fun invoke(reader: OnBackPressedDispatcherOwner): ContestItem.PrizeAmount =
      ContestItem.PrizeAmount.invoke(reader)}
