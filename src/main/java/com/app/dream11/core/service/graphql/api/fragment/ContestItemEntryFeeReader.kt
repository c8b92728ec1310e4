/*
 * Singleton function form of EntryFee parsing, giving the same result as the mapper for a given
 * reader but usable as a Function1 value.
 */
package com.app.dream11.core.service.graphql.api.fragment

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object ContestItemEntryFeeReader : Lambda<ContestItem.EntryFee>(1),
    Function1<ResponseReader, ContestItem.EntryFee> {
  override fun invoke(reader: ResponseReader): ContestItem.EntryFee =
      ContestItem.EntryFee.invoke(reader)}
