/*
 * Exposes EffectiveEntryFee parsing as a single shared function object of arity one; invoke does
 * no reading itself and returns whatever the companion invoke builds from the reader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object ContestItemEffectiveEntryFeeReader : Lambda<ContestItem.EffectiveEntryFee>(1),
    Function1<ResponseReader, ContestItem.EffectiveEntryFee> {
  override fun invoke(reader: ResponseReader): ContestItem.EffectiveEntryFee =
      ContestItem.EffectiveEntryFee.invoke(reader)}
