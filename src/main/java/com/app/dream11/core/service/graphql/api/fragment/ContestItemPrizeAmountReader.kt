/*
 * Single shared function object for PrizeAmount parsing; invoke forwards the reader to
 * PrizeAmount's companion invoke, matching what ContestItemPrizeAmountMapper.map returns for that
 * reader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object ContestItemPrizeAmountReader : Lambda<ContestItem.PrizeAmount>(1),
    Function1<ResponseReader, ContestItem.PrizeAmount> {
  override fun invoke(reader: ResponseReader): ContestItem.PrizeAmount =
      ContestItem.PrizeAmount.invoke(reader)}
