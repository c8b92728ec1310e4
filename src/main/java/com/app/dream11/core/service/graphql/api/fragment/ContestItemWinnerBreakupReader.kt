/*
 * Parses one WinnerBreakup through its companion invoke; ContestItemWinnerBreakupsReader hands
 * this object to readObject, so each winner breakup list element is parsed here.
 */
package com.app.dream11.core.service.graphql.api.fragment

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1

internal object ContestItemWinnerBreakupReader : Lambda<ContestItem.WinnerBreakup>(1),
    Function1<ResponseReader, ContestItem.WinnerBreakup> {
  override fun invoke(reader: ResponseReader): ContestItem.WinnerBreakup =
      ContestItem.WinnerBreakup.invoke(reader)}
