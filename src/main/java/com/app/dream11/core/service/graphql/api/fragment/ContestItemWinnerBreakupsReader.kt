package com.app.dream11.core.service.graphql.api.fragment

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

// Reads one element of the winner breakup list as an object.
internal object ContestItemWinnerBreakupsReader : Lambda<ContestItem.WinnerBreakup>(1),
    Function1<ResponseReader.ListItemReader, ContestItem.WinnerBreakup> {
  /**
   * The element reader is an Instrument; each breakup is still parsed only through
   * ContestItemWinnerBreakupReader.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): ContestItem.WinnerBreakup =
      reader.readObject(ContestItemWinnerBreakupReader)}
