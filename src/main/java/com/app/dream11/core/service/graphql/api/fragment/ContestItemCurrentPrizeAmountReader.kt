/*
 * Wraps CurrentPrizeAmount parsing as a single one-argument function object, so the same reading
 * logic the mapper uses can be passed wherever a ResponseReader function is expected.
 */
package com.app.dream11.core.service.graphql.api.fragment

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object ContestItemCurrentPrizeAmountReader : Lambda<ContestItem.CurrentPrizeAmount>(1),
    Function1<ResponseReader, ContestItem.CurrentPrizeAmount> {
  override fun invoke(reader: ResponseReader): ContestItem.CurrentPrizeAmount =
      ContestItem.CurrentPrizeAmount.invoke(reader)}
