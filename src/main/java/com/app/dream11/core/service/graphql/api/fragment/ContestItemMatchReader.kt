/*
 * Shared one-argument function that parses a contest item's Match through the companion invoke,
 * equivalent to the mapper but usable as a lambda value.
 */
package com.app.dream11.core.service.graphql.api.fragment

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object ContestItemMatchReader : Lambda<ContestItem.Match>(1),
    Function1<ResponseReader, ContestItem.Match> {
  override fun invoke(reader: ResponseReader): ContestItem.Match =
      ContestItem.Match.invoke(reader)}
